/*
 * Shows a grid of images from ImageListModel entries. Each row loads its ImagePath with Glide and
 * marks the select icon from isSelect. One RequestOptions object is built per adapter and reused
 * for every row.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.App
import com.jallenia.clear.model.ImageListModel
import com.csxx.cleanmaster.R
import com.bumptech.glide.request.RequestOptions
import display.DensityUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImageListAdapter(dataList: ArrayList<ImageListModel>,spaceing : Int?) :
    BaseQuickAdapter<ImageListModel, BaseViewHolder>(R.layout.item_image, dataList) {

    /**
     * The target is 70×75 dp, converted to pixels through the application context, so the decoded
     * bitmaps stay small. Images are centre-cropped, a placeholder shows while loading, there is
     * no fade animation, and Glide caches both the source and the transformed image on disk.
     */
    private val glideOptions: RequestOptions = RequestOptions()
        .placeholder(R.mipmap.img_empty)
        .override(
            DensityUtils.dp2px(70, App.getContext()),
            DensityUtils.dp2px(75, App.getContext())
        )
        .centerCrop()
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    override fun convert(holder: BaseViewHolder, item: ImageListModel) {
        val ivAvatar = holder.itemView.findViewById<ImageView>(R.id.iv_image)

        // Glide is bound to the ImageView, so each new load replaces any earlier request on that
        // recycled view.
        Glide.with(ivAvatar)
            .load(item.ImagePath)
            .apply(glideOptions)
            .into(ivAvatar)
        // The selection is set on every bind, so reused rows show the current item's state.
        holder.itemView.findViewById<ImageView>(R.id.iv_select).apply {
            isSelected = item.isSelect
        }
    }
}
