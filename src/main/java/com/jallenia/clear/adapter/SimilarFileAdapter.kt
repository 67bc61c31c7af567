/*
 * Lists groups of duplicate files. Each row shows a count-and-size header and a nested list built
 * by SimilarChildFileAdapter. Taps on a child's selector go to SimilarFileSelectListener, which
 * receives the group, the child adapter and this adapter.
 */
package com.jallenia.clear.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.SimilarFileSelectListener
import app.model.FatherFileModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity
import com.csxx.cleanmaster.R

class SimilarFileAdapter(list: ArrayList<FatherFileModel>,mActivity: RepeatBixFileClearActivity) :
BaseQuickAdapter<FatherFileModel, BaseViewHolder>(R.layout.item_repeat_file, list) {

val activity = mActivity

override fun convert(holder: BaseViewHolder, item: FatherFileModel) {
    val temp = item
    val childList = temp.mList
    // Three children with fileSize "12MB" give "3个重复文件(12MB)".
    holder.setText(R.id.tv_repeat,childList.size.toString()+"个重复文件("+temp.fileSize+")")

 val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.rcv_child)

    // A fresh child adapter is built on every bind from a copy of mList. Adding or removing
    // entries in the child adapter's list therefore leaves the group's own list unchanged.
    val childFileAdapter = SimilarChildFileAdapter(R.layout.item_repeat_child_file, childList.toMutableList())
    recyclerView.adapter =childFileAdapter
    childFileAdapter.addChildClickViewIds(R.id.iv_selector)
    childFileAdapter.setOnItemChildClickListener(SimilarFileSelectListener(temp,childFileAdapter,this))
    recyclerView.layoutManager = LinearLayoutManager(context)
}

}
