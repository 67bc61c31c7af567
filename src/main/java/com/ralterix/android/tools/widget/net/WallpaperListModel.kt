package com.ralterix.android.tools.widget.net

/** One page of wallpapers. */
data class WallpaperListModel(
    val records: List<Records> = emptyList()
)

/** One page of video wallpapers. */
data class VideoListModel(
    val records: List<VideoItemBean> = emptyList()
)
