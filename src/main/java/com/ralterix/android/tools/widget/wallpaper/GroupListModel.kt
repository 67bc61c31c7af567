package com.ralterix.android.tools.widget.wallpaper

/** One page of wallpaper sets. */
data class GroupListModel(
    val records: List<GRecord> = emptyList()
)
