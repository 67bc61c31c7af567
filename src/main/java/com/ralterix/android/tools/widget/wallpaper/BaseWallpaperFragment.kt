package com.ralterix.android.tools.widget.wallpaper

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.widget.R

/** Holder of the wallpaper grid adapter shared by the wallpaper lists. */
object BaseWallpaperFragment {

    /**
     * Wallpapers in a [spanCount]-column grid. With [showTitle] a set's title and picture count
     * are shown under its cover; [roundCorner] clips the cover.
     */
    class BaseWallpaperAdapter(
        data: MutableList<BaseWallpaperModel>,
        private val spanCount: Int,
        private val showTitle: Boolean,
        private val roundCorner: Boolean,
        private val activity: Activity
    ) : BaseQuickAdapter<BaseWallpaperModel, BaseViewHolder>(R.layout.item_base_wallpaper, data) {

        override fun convert(holder: BaseViewHolder, item: BaseWallpaperModel) {
            holder.getViewOrNull<ImageView>(R.id.must_cover_iv)?.let {
                it.clipToOutline = roundCorner
                Glide.with(activity).load(item.url).into(it)
            }
            holder.getViewOrNull<TextView>(R.id.must_title_tv)?.apply {
                visibility = if (showTitle && item.title.isNotEmpty()) View.VISIBLE else View.GONE
                text = if (item.number.isNotEmpty()) "${item.title}(${item.number})" else item.title
            }
        }
    }
}
