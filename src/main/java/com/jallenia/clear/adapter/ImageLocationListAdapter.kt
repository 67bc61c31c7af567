/*
 * Lists photos that carry location data. Each CommonLocationModel row loads iconPath through Glide
 * into a 100×100 dp target and shows the select state. It also shows the address with the creation
 * time, split into a date and a clock time.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.App
import com.jallenia.clear.model.CommonLocationModel
import com.csxx.cleanmaster.R
import com.bumptech.glide.request.RequestOptions
import display.DensityUtils
import common.DateFormatter
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImageLocationListAdapter(dataList: ArrayList<CommonLocationModel>) :
    BaseQuickAdapter<CommonLocationModel, BaseViewHolder>(R.layout.item_location_image, dataList) {
    /**
     * These options are built once per adapter and applied to every load. dp2px goes through the
     * application context, so the pixel size follows screen density.
     */
    private val glideOptions: RequestOptions = RequestOptions()
        .placeholder(R.mipmap.img_empty)
        .override(
            DensityUtils.dp2px(100, App.getContext()),
            DensityUtils.dp2px(100, App.getContext())
        )
        .centerCrop()
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    override fun convert(holder: BaseViewHolder, item: CommonLocationModel) {
        val ivAvatar = holder.itemView.findViewById<ImageView>(R.id.iv_image)
        Glide.with(ivAvatar)
            .load(item.iconPath)
            .apply(glideOptions)
            .into(ivAvatar)
        holder.itemView.findViewById<ImageView>(R.id.iv_select).apply {
            isSelected = item.isSelect
        }
        // Both strings come from the same createTime with different patterns: a month-and-day
        // pattern with literal characters, and a 24-hour hour:minute pattern such as "14:05".
        val date = DateFormatter.format(item.createTime,"MM月dd日")
        val time = DateFormatter.format(item.createTime,"HH:mm")
        holder.setText(R.id.tv_date,date)
        holder.setText(R.id.tv_location,item.addr)
        holder.setText(R.id.tv_time,time)
    }
}
