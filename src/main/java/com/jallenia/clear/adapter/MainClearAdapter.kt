/*
 * Binds MainClearModel rows with an icon, a name and a tips line, and stores the bound tips
 * TextView back into the item.
 */
package com.jallenia.clear.adapter

import app.model.MainClearModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class MainClearAdapter(layoutResId: Int, dataList: MutableList<MainClearModel>) :
    BaseQuickAdapter<MainClearModel, BaseViewHolder>(layoutResId, dataList) {
        override fun convert(holder: BaseViewHolder, item: MainClearModel) {
            holder.setImageResource(R.id.iv_icon, item.icon)
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_tips, item.tips)
            // This is reassigned on every bind, so the model holds the tips view from its most
            // recent bind.
            item.tvView = holder.getView(R.id.tv_tips)
        }
}
