/*
 * Shows CleanItem rows with an icon, a title and a size text formatted by FileSizeFormatter. The
 * size text and its colour depend on whether the item's size is positive. The list may have any
 * element type when passed in, but every item must be a CleanItem when it is bound, or the cast
 * throws.
 */
package com.jallenia.clear.adapter

import android.graphics.Color
import model.CleanItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R
import format.FileSizeFormatter

class WxDepthClearAdapter : BaseQuickAdapter<Any, BaseViewHolder>  {
    constructor(): super(0) {
        throw NullPointerException()
    }
    @Suppress("UNCHECKED_CAST")
    constructor(layoutResId: Int, data: MutableList<out Any>?) : super(layoutResId, data as MutableList<Any>?)

    override fun convert(holder: BaseViewHolder, item: Any) {

        val cleanItem = item as CleanItem
        holder.setImageResource(R.id.item_iv_ico, cleanItem.iconRes)
        holder.setText(R.id.item_tv_title,cleanItem.title)
        holder.setText(R.id.tv_select_size, FileSizeFormatter.formatSize(2, cleanItem.size))
        // Only a positive size turns the text orange. Otherwise the formatted size is replaced by
        // 未发现 in the layout's grey.
        if (cleanItem.size > 0) {
            holder.setTextColor(R.id.tv_select_size,Color.parseColor("#FC802D"))
        } else {
            holder.setText(R.id.tv_select_size,"未发现")
            holder.setTextColor(R.id.tv_select_size, Color.parseColor("#FF333333"))
        }

    }

}
