/*
 * Mixes ad slots into a list: an item equal to the string "ad" becomes an ad row, which loads a
 * feed ad into its container on each bind. Any other item gets the wallpaper video layout. Callers
 * fill items themselves and notify the adapter.
 */
package com.jallenia.clear.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.csxx.cleanmaster.R

import ad.core.AdLoaders

class WallpaperAdAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_CONTENT = 2
        private const val VIEW_TYPE_AD = 1
    }

    val items = mutableListOf<Any>()

    override fun getItemCount(): Int = items.size

    /**
     * when uses equals, so only a String equal to "ad" maps to the ad type; every other value, of
     * any type, is treated as content.
     */
    override fun getItemViewType(position: Int): Int {
        // 检查 item 是否是广告
        return when (items[position]) {
            "ad" -> VIEW_TYPE_AD
            else -> VIEW_TYPE_CONTENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_AD) {
            val adView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallpaper_ad_layout, parent, false)
            AdViewHolder(adView)
        } else {
            val contentView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallpaper_video_layout, parent, false)
            ContentViewHolder(contentView)
        }
    }

    /**
     * Content rows get no binding, so they show whatever the layout defines. Ad rows cast the
     * view's context to Activity, which throws ClassCastException unless the RecyclerView was
     * inflated with an Activity context. A recycled ad row loads a new ad each time it is rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
        } else if (holder is AdViewHolder) {
            // 处理广告加载
            AdLoaders.loadFeedAd(
                activity = holder.itemView.context as android.app.Activity,
                adContainer = holder.adContainer
            )

        }
    }

    inner class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.item_wallpaper_video)
    }

    inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adContainer: FrameLayout = view.findViewById(R.id.item_wallpaper_ad)
    }
}
