/*
 * Binds one picture of a similar-picture group. Glide loads the thumbnail from iconPath, and the
 * select mark follows isSelect. SimilarPictureAdapter registers the click ids for both views.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.App
import com.jallenia.clear.model.SimilarPictureItemModel
import com.csxx.cleanmaster.R
import display.DensityUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SimilarPictureItemAdapter(layoutResId: Int, list: MutableList<SimilarPictureItemModel>) :
    BaseQuickAdapter<SimilarPictureItemModel, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: SimilarPictureItemModel) {
        val temp = item

        // Glide request options: placeholder, fixed target size and disk cache strategy
        val optionsRotate = RequestOptions()
            .placeholder(R.mipmap.img_empty)
            .override(
                DensityUtils.dpToPx(70, App.ContextHolder.getContext()),
                DensityUtils.dpToPx(75,  App.ContextHolder.getContext())
            )
            .centerCrop()
            .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            val imageView = holder.itemView.findViewById<ImageView>(R.id.appIcon)
            Glide.with(imageView)
                .load(temp.iconPath)
                .apply(optionsRotate)
                .into(imageView)
        // Set on every bind so a recycled cell doesn't show the previous picture's mark.
        holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = temp.isSelect
    }


}
