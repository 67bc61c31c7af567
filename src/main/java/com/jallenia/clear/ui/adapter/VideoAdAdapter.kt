/*
 * Feeds a wallpaper grid from a plain list of mixed items. getItemViewType returns the content
 * type for every position, so rows are inflated from the video item layout. WallpaperItem entries
 * get a Glide thumbnail and a throttled click callback, and any other entry shows the no-data
 * image. Callers fill items directly and must notify the adapter; SpaceItemVideoAdDecoration reads
 * the same list to space cells.
 */
package com.jallenia.clear.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.model.WallpaperItem

import com.bumptech.glide.Glide

import com.csxx.cleanmaster.R

import com.bumptech.glide.request.RequestOptions

import app.clear.handlers.WallpaperVideoClickListener

import com.bumptech.glide.load.engine.DiskCacheStrategy

import click.click

import ad.core.AdLoaders

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * The activity is handed to the feed ad loader when an ad holder is bound.
 */
class VideoAdAdapter(private val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener:WallpaperVideoClickListener?=null
    companion object {
        private const val VIEW_TYPE_CONTENT = 2
        private const val VIEW_TYPE_AD = 1
    }

    /**
     * Typed as Any so that entries other than WallpaperItem can sit in the list. The decoration
     * indexes this list by layout position, so changes must be followed by matching notify calls.
     */
    val items = arrayListOf<Any>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // 所有条目都按内容项展示
        items[position]
        return VIEW_TYPE_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_AD) {
            val adView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallpaper_ad_layout, parent, false)
            return AdViewHolder(adView)
        } else {
            val contentView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallpaper_video_layout, parent, false)
            return ContentViewHolder(contentView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            // 处理 WallpaperItem 项的数据绑定
            val wallpaperItem = items[position] as? WallpaperItem
            if (wallpaperItem != null) {
                val imageView = holder.thumbnail
                val requestBuilder = Glide.with(imageView)
                // Center crop fills the square cell, ALL caches both the source and the
                // transformed image on disk, and the loading image also serves as the error image.
                val options = RequestOptions().centerCrop().dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                    .placeholder(R.mipmap.ic_image_loding)
                    .error(R.mipmap.ic_image_loding)
                // These become default options on the RequestManager returned by
                // Glide.with(imageView), so the load on the next line picks them up.
                requestBuilder.applyDefaultRequestOptions(options)
                requestBuilder.load(wallpaperItem.url).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
                // Re-set on every bind so that a recycled row reports its current item and its
                // bind-time position to clickListener.
                holder.itemView.click (2000){
                    clickListener?.onImageClick(holder.itemView,wallpaperItem,position)
                }
            }else {
                // Items that are not WallpaperItem get the no-data image. Clearing the
                // listener stops a recycled row from firing the previous item's click.
                holder.thumbnail.setImageResource(R.mipmap.ic_null_data) // 显示无数据图片
                holder.itemView.setOnClickListener (null) // 清除点击监听
            }
        } else if (holder is AdViewHolder) {
            // 处理广告加载
            AdLoaders.loadFeedAd(
                activity = activity,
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
