/*
 * Binds MainSafeModel rows into a layout passed in by the caller, showing the icon, title, tips
 * and button text.
 */
package com.jallenia.clear.adapter

import android.graphics.Color
import app.model.MainSafeModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class MainSafeAdapter(layoutResId: Int, dataList: MutableList<MainSafeModel>) :
    BaseQuickAdapter<MainSafeModel, BaseViewHolder>(layoutResId, dataList) {
        override fun convert(holder: BaseViewHolder, item: MainSafeModel) {
            holder.setImageResource(R.id.iv_icon, item.icon)
            holder.setText(R.id.tv_title, item.name)
            holder.setText(R.id.tv_tips, item.tips)
            holder.setText(R.id.tv_function,item.buttonText)
            // The tips text turns #FF4A58 only when the app's package name is com.csxx.cleanmaster
            // and the tips exactly equal one of the two fixed strings. Otherwise this bind leaves
            // the tips color untouched.
            if(context.packageName == "com.csxx.cleanmaster" && (item.tips =="释放更多空间" || item.tips =="缓解手机发热")){
                holder.setTextColor(R.id.tv_tips,Color.parseColor("#FF4A58"))
            }
        }
}
