/*
 * Binds MainSafeModel entries to rows with an icon, a name and a tips line copied straight from
 * each model. The base adapter is given layout id 0 and no data list.
 */
package com.jallenia.clear.adapter

import app.model.MainSafeModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class FileClearAdapter protected constructor()
    :BaseQuickAdapter<MainSafeModel, BaseViewHolder>(0) {
    override fun convert(holder: BaseViewHolder, item: MainSafeModel) {
        holder.setImageResource(R.id.iv_icon,item.icon)
        holder.setText(R.id.tv_name,item.name)
        holder.setText(R.id.tv_tips,item.tips)
    }

}
