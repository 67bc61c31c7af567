package com.ralterix.android.tools.widget.wallpaper

/** A wallpaper (or, for groups, a wallpaper set with its [title] and picture [number]) of a grid. */
data class BaseWallpaperModel(
    val url: String,
    val isWallpaper: Boolean = false,
    val pictureId: String = "",
    val number: String = "",
    val title: String = "",
    val groupId: String = ""
) {
    val id: String
        get() = pictureId
}
