/*
 * Binds tool entries to a layout the caller supplies, setting each row's icon and name. A few
 * tools, picked by name, also get a white rounded background.
 */
package com.jallenia.clear.ui.adapter

import app.model.ToolItem

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

//自定义列表布局
class ToolsAdapter(layoutResId: Int, data: MutableList<ToolItem>) : BaseQuickAdapter<ToolItem, BaseViewHolder>(layoutResId,data){
    override fun convert(holder: BaseViewHolder, item: ToolItem) {
        item.let {
            holder.setImageResource(R.id.iv_ic,it.iconRes)
            val name = it.name
            holder.setText(R.id.tv_name,name)
            // Matching uses the exact name string, so renaming one of these tools changes whether
            // it gets this background.
            if (name == "BMI计算器" || name == "邮编查询" || name =="简繁转换"){
                holder.setBackgroundResource(R.id.cl_tool_item_rcv,R.drawable.shape_fff_12dp)
            }
        }
    }
}
