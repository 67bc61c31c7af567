package com.jallenia.clear.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R
import model.CleanItem
import format.FileSizeFormatter

class QQDepthClearAdapter(layoutResId: Int, list: MutableList<CleanItem>):BaseQuickAdapter<CleanItem, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: CleanItem) {
        val tem = item
        helper.setImageResource(R.id.item_iv_ico, tem.icon)
        helper.setText(R.id.item_tv_title, tem.title)
        helper.setText(R.id.tv_select_size, FileSizeFormatter.formatSize(1,tem.size))
        // A positive size keeps the formatted text and turns it orange. Zero or below replaces the
        // text with the not-found placeholder and restores the layout's grey.
        if(tem.size>0){
            helper.setTextColor(R.id.tv_select_size,Color.parseColor("#FC802D"))
        }else{
            helper.setText(R.id.tv_select_size, "未发现")
            helper.setTextColor(R.id.tv_select_size, Color.parseColor("#FF333333"))
        }

    }

}
