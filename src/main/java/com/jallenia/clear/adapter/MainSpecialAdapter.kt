/*
 * Binds MainSafeModel rows into a layout supplied by the caller, with the icon, the name as title
 * and the tips; buttonText is not displayed.
 */
package com.jallenia.clear.adapter

import app.model.MainSafeModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class MainSpecialAdapter(layoutResId: Int, dataList: MutableList<MainSafeModel>)
    :BaseQuickAdapter<MainSafeModel, BaseViewHolder>(layoutResId,dataList) {
    override fun convert(holder: BaseViewHolder, item: MainSafeModel) {
        holder.setImageResource(R.id.iv_icon,item.icon)
        holder.setText(R.id.tv_title,item.name)
        holder.setText(R.id.tv_tips,item.tips)
    }
}
