package com.jallenia.clear.adapter

import android.widget.ImageView
import app.model.BatteryOptimizeItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R
import java.util.ArrayList

class BatteryOptimizeAdapter(list: ArrayList<BatteryOptimizeItem>) :
    BaseQuickAdapter<BatteryOptimizeItem, BaseViewHolder>(R.layout.item_app_optimize, list) {
    override fun convert(holder: BaseViewHolder, item: BatteryOptimizeItem) {
        holder.getView<ImageView>(R.id.iv_icon).let {
            Glide.with(it).load(item.imgIco).into(it)
        }
        holder.setText(R.id.tv_name,item.title)
        // The switch image shows its state through the selected flag, so it must be set on every
        // bind to match item.isOpen.
        holder.getView<ImageView>(R.id.sw_optimize).isSelected = item.isOpen
    }
}
