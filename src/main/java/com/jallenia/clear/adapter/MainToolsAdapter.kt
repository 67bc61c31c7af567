/*
 * Binds each MainSafeModel into the fixed item_tools_function layout, showing the icon, title,
 * tips and button text.
 */
package com.jallenia.clear.adapter

import android.graphics.Color
import app.model.MainSafeModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class MainToolsAdapter(dataList: MutableList<MainSafeModel>)
    :BaseQuickAdapter<MainSafeModel, BaseViewHolder>(R.layout.item_tools_function,dataList) {
    override fun convert(holder: BaseViewHolder, item: MainSafeModel) {
        holder.setImageResource(R.id.iv_icon,item.icon)
        holder.setText(R.id.tv_title,item.name)
        holder.setText(R.id.tv_tips,item.tips)
        holder.setText(R.id.tv_function,item.buttonText)
        // The highlight applies only under package com.csxx.cleanmaster and only for the two
        // listed tips strings, compared for exact equality. Other rows keep the color they already
        // had.
        if(context.packageName == "com.csxx.cleanmaster" && (item.tips =="释放更多空间" || item.tips =="缓解手机发热")){
            holder.setTextColor(R.id.tv_tips,Color.parseColor("#FF4A58"))
        }
    }
}
