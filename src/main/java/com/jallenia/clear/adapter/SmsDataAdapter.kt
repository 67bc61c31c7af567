/*
 * Shows SMS groups with a Glide-loaded icon, a title and a message count; five messages give "5条".
 * Selection drives three views together. A selected group shows tv_select_visity, colors the count
 * orange and shows the checked icon. An unselected group hides that label, turns the count grey
 * and shows the unchecked icon.
 */
package com.jallenia.clear.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.model.SmsGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class SmsDataAdapter(layoutResId: Int, list: MutableList<SmsGroup>?):BaseQuickAdapter<SmsGroup, BaseViewHolder>(layoutResId, list) {

override fun convert(helper: BaseViewHolder, item: SmsGroup) {
    val tem = item
    val itemView = helper.itemView
    val ivIco = itemView.findViewById<ImageView>(R.id.item_iv_sms)
    Glide.with(ivIco)
    .load(tem.iconPath)
    .into(ivIco)
    helper.setText(R.id.item_tv_title,tem.title)
    helper.setText(R.id.tv_select_size,tem.mList.size.toString()+"条")
    val tvSelectVisity = helper.getView<TextView>(R.id.tv_select_visity)
    if(tem.isSelect){
        tvSelectVisity.visibility = View.VISIBLE
        helper.getView<TextView>(R.id.tv_select_size).setTextColor(Color.parseColor("#FD8303"))
        helper.getView<ImageView>(R.id.but_select).setImageResource(R.mipmap.icon_auth_select)
    }else{
        // INVISIBLE keeps the label's space, so the row's layout doesn't shift when selection
        // toggles.
        tvSelectVisity.visibility = View.INVISIBLE
        helper.getView<TextView>(R.id.tv_select_size).setTextColor(Color.parseColor("#999999"))
        helper.getView<ImageView>(R.id.but_select).setImageResource(R.mipmap.icon_auth_unselect)
    }
}

}
