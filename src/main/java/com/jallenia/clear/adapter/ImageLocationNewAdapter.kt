/*
 * Shows location groups. Each CommonLocationItemModel row has a header taken from the first
 * picture of its modeList and a nested four-column grid holding all of its pictures. Every bind
 * builds a fresh ImageLocationChildAdapter with the row position and passes it the listener, so
 * picture taps report their group index. Tapping the row itself calls onSelectListener.
 */
package com.jallenia.clear.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.model.CommonLocationItemModel
import com.jallenia.clear.model.CommonLocationModel
import com.csxx.cleanmaster.R
import common.DateFormatter

class ImageLocationNewAdapter(layoutResId: Int, dataList: MutableList<CommonLocationItemModel>) :
    BaseQuickAdapter<CommonLocationItemModel, BaseViewHolder>(layoutResId, dataList) {
    var listener: ImageLocationChildAdapter.PictureActionListener? = null

    /** Called with the row position when a row is tapped; the screen toggles its selection. */
    var onSelectListener: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CommonLocationItemModel) {
        // The lambda reads holder.layoutPosition when the tap happens, not when the row is bound.
        holder.itemView.setOnClickListener { onSelectListener?.invoke(holder.layoutPosition) }
        val commonList = item.modeList
        // An empty group clears the header texts and the nested grid, then returns early.
        if (commonList.isEmpty()) {
            holder.setText(R.id.tv_date, "")
            holder.setText(R.id.tv_location, "")
            holder.setText(R.id.tv_time, "")
            holder.itemView.findViewById<RecyclerView>(R.id.rcv_picture).adapter = null
            return
        }else {
            // The header's date, time and address come from the first picture only; the rest of
            // the group is not consulted.
            val commonItem = commonList[0]
            val date = DateFormatter.format(commonItem.createTime,"MM月dd日")
            val time = DateFormatter.format(commonItem.createTime,"HH:mm")
            holder.setText(R.id.tv_date,date)
            holder.setText(R.id.tv_location,commonItem.addr)
            holder.setText(R.id.tv_time,time)

            val recyclerView: RecyclerView = holder.itemView.findViewById(R.id.rcv_picture)
            // The row's layoutPosition at bind time becomes the child's group index. The list is
            // cast to ArrayList because the child constructor takes that type.
            val imageLocationAdapter =
                ImageLocationChildAdapter(
                    holder.layoutPosition,
                    commonList as ArrayList<CommonLocationModel>
                )

            // listener must be set before rows are bound. A later assignment reaches only the
            // groups bound after it.
            listener?.let {
                imageLocationAdapter.listener = it
            }
            recyclerView.adapter = imageLocationAdapter
            // With 4 columns, a group of 10 pictures takes three grid rows of 4, 4 and 2.
            recyclerView.layoutManager = GridLayoutManager(context, 4)
        }
    }
}
