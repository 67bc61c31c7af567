package com.jallenia.clear.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.App
import com.jallenia.clear.bean.FileBean
import com.csxx.cleanmaster.R
import e1.h
import density.DensityUtils
import o0.k_2
import v0.y_2
import android.widget.ImageView

/**
 * Preview cells inside an album row. The request options are built once here and shared by every
 * bind.
 */
class AlbumPictureAdapter(dataList: MutableList<FileBean>) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_image, dataList) {


    val glideOptions: h
    
    init {
        var options = h()
            .v(y_2(50), true)
            .h(R.mipmap.img_empty) as h
        // Both sides are 70dp converted to pixels, so every preview is requested at the same
        // square size.
        options = 
            options.m(
                DensityUtils.dpToPx(70, App.getContext()),
                DensityUtils.dpToPx(70, App.getContext())
            ) as h
        glideOptions = 
            options.c()
                .i()
                .b()
                .f(k_2.d) as h
    }

    override fun convert(holder: BaseViewHolder, item: FileBean) {

        item.run {
            val image = holder.itemView.findViewById<ImageView>(R.id.iv_image)
            Glide.with(image).load(filePath).apply(glideOptions).into(image)
            // This is hidden on every bind, so these previews never show a selection mark.
            holder.setVisible(R.id.iv_select, false)
        }
    }
}
