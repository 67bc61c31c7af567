package com.ralterix.android.tools.widget.wallpaper

import android.view.View
import com.ralterix.android.tools.widget.net.VideoItemBean

/** Tap on an item of [VideoAdAdapter] / [WallpaperAdAdapter]. */
interface OnItemClickListener {
    fun onItemClick(view: View, videoItemBean: VideoItemBean, position: Int)
}
