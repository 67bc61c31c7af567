/*
 * Binds one SMS in a similar-message group: its content, its time shown as month and day, and a
 * select icon chosen from isSelect.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import app.model.SmsItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R
import common.DateFormatter

class SimilarSmsItemAdapter(layoutResId: Int, list: MutableList<SmsItem>) :
BaseQuickAdapter<SmsItem, BaseViewHolder>(layoutResId, list) {
override fun convert(holder: BaseViewHolder, item: SmsItem) {

    val temp = item
    holder.setText(R.id.item_tv_content,temp.content)
    // time is a string parsed with toLong, so it must hold only digits or binding throws.
    holder.setText(R.id.item_tv_time, DateFormatter.formatDate(temp.time.toLong(),"MM月dd日"))
    if(temp.isSelect){
        holder.getView<ImageView>(R.id.but_select).setImageResource(R.mipmap.icon_auth_select)
    }else{
        holder.getView<ImageView>(R.id.but_select).setImageResource(R.mipmap.icon_auth_unselect)
    }
}


}
