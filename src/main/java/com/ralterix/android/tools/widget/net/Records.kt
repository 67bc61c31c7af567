package com.ralterix.android.tools.widget.net

/** One wallpaper of a wallpaper list page. */
data class Records(
    val id: Int = 0,
    val wallpaperClassId: Int = 0,
    val url: String = ""
)
