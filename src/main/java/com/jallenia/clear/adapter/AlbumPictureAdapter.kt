/*
 * Binds one thumbnail in an album preview grid by loading the file path through Glide with one set
 * of request options. The options are built once per adapter and reused for every row, and the
 * select mark is always hidden.
 */
package com.jallenia.clear.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.App
import com.jallenia.clear.bean.FileBean
import com.csxx.cleanmaster.R
import com.bumptech.glide.request.RequestOptions
import display.DensityUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.widget.ImageView

class AlbumPictureAdapter(dataList: MutableList<FileBean>) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_image, dataList) {


    /**
     * Built once in init and applied to every load. It has a rounded-corner transform of radius
     * 50, a placeholder, a fixed 70 by 70 target from DensityUtils.dpToPx, center crop, no fade
     * and caching of all data.
     */
    val glideOptions: RequestOptions
    
    init {
        var options = RequestOptions()
            .transform(RoundedCorners(50))
            .placeholder(R.mipmap.img_empty) as RequestOptions
        options = 
            options.override(
                DensityUtils.dpToPx(70, App.getContext()),
                DensityUtils.dpToPx(70, App.getContext())
            ) as RequestOptions
        glideOptions = 
            options.centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL) as RequestOptions
    }

    override fun convert(holder: BaseViewHolder, item: FileBean) {

        item.run {
            val image = holder.itemView.findViewById<ImageView>(R.id.iv_image)
            // Passing the image view to Glide.with ties the request to that view, so a recycled
            // view's new load takes over from its earlier one.
            Glide.with(image).load(filePath).apply(glideOptions).into(image)
            holder.setVisible(R.id.iv_select, false)
        }
    }
}
