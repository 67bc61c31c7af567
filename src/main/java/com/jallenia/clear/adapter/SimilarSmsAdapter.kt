/*
 * Lists groups of similar SMS messages by phone. Each group has a select-all count label and mark,
 * an expand toggle and a nested list from SimilarSmsItemAdapter. Taps on a message's select button
 * go to SimilarSmsSelectListener with the group, the child adapter and this adapter. selectAll and
 * deselectAll set isSelect on every message in one group, then rebind that row.
 */
package com.jallenia.clear.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.SimilarSmsSelectListener
import app.model.SimilarFatherSmsModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.ui.activity.CommonSmsListActivity
import com.csxx.cleanmaster.R

class SimilarSmsAdapter(list: ArrayList<SimilarFatherSmsModel>, mActivity: CommonSmsListActivity) :
    BaseQuickAdapter<SimilarFatherSmsModel, BaseViewHolder>(R.layout.item_similar_sms, list) {

    val activity = mActivity

    override fun convert(holder: BaseViewHolder, item: SimilarFatherSmsModel) {
        val temp = item
        holder.setText(R.id.phone,temp.phone)
        holder.setText(R.id.tv_select_all,temp.isSelectedNum)
        holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = temp.isSelected
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_switch)
        imageView.isSelected = temp.isExpand
        val mRecyclerView = holder.itemView.findViewById<RecyclerView>(R.id.rcv_sms)
        val childList = temp.mList
        // Passes the group's own mList, so the child adapter and selectAll/deselectAll share the
        // same SmsItem objects.
        val smsItemAdapter = SimilarSmsItemAdapter(R.layout.item_sms_child_list, childList)
        mRecyclerView.adapter = smsItemAdapter
        smsItemAdapter.addChildClickViewIds(R.id.but_select)
        smsItemAdapter.setOnItemChildClickListener(SimilarSmsSelectListener(temp,smsItemAdapter,this))
        // The nested list follows isExpand through the toggle's selected state. GONE, rather than
        // INVISIBLE, means a collapsed group takes no height. A group opens only once isExpand
        // changes and the row is rebound.
        if (imageView.isSelected) {
            mRecyclerView.visibility = View.VISIBLE
        } else {
            mRecyclerView.visibility = View.GONE
        }
        mRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * position must be a valid index into data. For an empty group nothing is marked and no rebind
     * is sent.
     */
    fun selectAll(position: Int) {
        val temp = data[position]
        val childList = temp.mList
        for (item in childList) {
            item.isSelect = true
            notifyItemChanged(position)
        }
    }

    fun deselectAll(position: Int) {
        val temp = data[position]
        val childList = temp.mList
        for (item in childList) {
            item.isSelect = false
            notifyItemChanged(position)
        }
    }
}
