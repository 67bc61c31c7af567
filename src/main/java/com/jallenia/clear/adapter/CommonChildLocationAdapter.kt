/*
 * Binds one location entry with its time as hours and minutes, its address, how many images carry
 * that location, and an icon loaded through Glide.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.model.CommonLocationModel
import com.csxx.cleanmaster.R
import common.DateFormatter

class CommonChildLocationAdapter : BaseQuickAdapter<CommonLocationModel, BaseViewHolder> {
    constructor() : super(0)

    constructor(
        @LayoutRes resId: Int,
        datas: MutableList<CommonLocationModel>?
    ) : super(resId, datas)

    override fun convert(holder: BaseViewHolder, item: CommonLocationModel) {


        // Only the time of day is shown from createTime; the day is left to the enclosing date
        // row.
        holder.setText(R.id.tv_date, DateFormatter.format(item.createTime,"HH:mm"))
        holder.setText(R.id.tv_addr, item.addr)
        // The count is placed before fixed text meaning the images contain this location, so nums
        // 3 reads as 3 followed by that text.
        holder.setText(R.id.tv_num, item.nums.toString() + "张图片含有该位置信息")
        
        
        holder.getView<ImageView>(R.id.iv_location).let {
            Glide.with(it).load(item.iconPath).into(it)
        }
    }
}
