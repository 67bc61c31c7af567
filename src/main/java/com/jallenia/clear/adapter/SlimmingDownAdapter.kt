/*
 * Lists slimming functions with an icon, a name and a size count. A size of zero shows "--" rather
 * than a number, so 0 shows "--" and 12 shows "12".
 */
package com.jallenia.clear.adapter

import app.model.SlimmingDownModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class SlimmingDownAdapter(appLists: MutableList<SlimmingDownModel>) : BaseQuickAdapter<SlimmingDownModel, BaseViewHolder>(
        R.layout.item_slimming_down,appLists) {

    /**
     * The same list object the base adapter was given. It stays in step with data only while
     * neither one is replaced.
     */
    val appList: MutableList<SlimmingDownModel> = appLists

    override fun convert(holder: BaseViewHolder, item: SlimmingDownModel) {
        val temp = item
        holder.setImageResource(R.id.iv_icon, temp.icon)
        holder.setText(R.id.tv_name, temp.functionName)
        val size = temp.size
        if (size == 0) {
            holder.setText(R.id.tv_size, "--")
        } else {
            holder.setText(R.id.tv_size, size.toString())
        }

    }

}
