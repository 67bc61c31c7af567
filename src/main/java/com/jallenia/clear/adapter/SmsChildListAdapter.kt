/*
 * Binds one SmsChildItem row: its content, its time text as given, and the select button's icon
 * from isSelect. Both branches set the icon, so a recycled row never keeps the previous item's
 * state.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import app.model.SmsChildItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class SmsChildListAdapter(layoutResId: Int, list: MutableList<SmsChildItem>):BaseQuickAdapter<SmsChildItem, BaseViewHolder>(layoutResId, list) {


override fun convert(helper: BaseViewHolder, item: SmsChildItem) {
    val tem = item
    helper.setText(R.id.item_tv_content,tem.content)
    helper.setText(R.id.item_tv_time,tem.time)
    if(tem.isSelect){
        helper.getView<ImageView>(R.id.but_select).setImageResource(R.mipmap.icon_auth_select)
    }else{
        helper.getView<ImageView>(R.id.but_select).setImageResource(R.mipmap.icon_auth_unselect)

    }

}

}
