package com.ralterix.android.tools.widget.net

/** A video wallpaper (or a wallpaper shown in the video grid) with its cover image. */
data class VideoItemBean(
    val classId: String = "",
    val id: Int = 0,
    val title: String = "",
    val coverUrl: String = "",
    val videoUrl: String = "",
    val videoTime: String = "",
    val position: Int = 0
)
