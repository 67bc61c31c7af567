/*
 * Shows groups of similar pictures. Each group has a time label, a select-all label and mark, and
 * a four-column grid of thumbnails from SimilarPictureItemAdapter. Taps on a thumbnail or its mark
 * go to SimilarPictureSelectListener with the group, the grid adapter and this adapter. selectAll
 * and deselectAll set isSelect on every picture in one group, then rebind that row, which rebuilds
 * its grid from the updated models.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.SimilarPictureSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.model.SimilarPictureModel
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.csxx.cleanmaster.R

class SimilarPictureAdapter(list: MutableList<SimilarPictureModel>, mActivity: PictureSimilarActivity) :
    BaseQuickAdapter<SimilarPictureModel, BaseViewHolder>(R.layout.item_similar_picture, list) {

    val activity = mActivity

    override fun convert(helper: BaseViewHolder, item: SimilarPictureModel) {
        val temp = item
        helper.setText(R.id.tv_time,temp.pictureTime)
        helper.setText(R.id.tv_select_all,temp.isSelectedText)
        helper.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = temp.isSelected

        val mRecyclerView = helper.itemView.findViewById<RecyclerView>(R.id.rcv_picture)
        val childList = temp.mList
        // The grid gets the group's own mList, not a copy. The grid and selectAll/deselectAll
        // therefore work on the same picture objects.
        val pictureItemAdapter = SimilarPictureItemAdapter(R.layout.item_app_icon, childList)
        mRecyclerView.adapter = pictureItemAdapter
        pictureItemAdapter.addChildClickViewIds(R.id.appIcon, R.id.iv_select)
        pictureItemAdapter.setOnItemChildClickListener(SimilarPictureSelectListener(temp,pictureItemAdapter,this))

        mRecyclerView.layoutManager = GridLayoutManager(helper.itemView.context, 4)

    }

    /**
     * position indexes data directly, so an index outside the list throws. For an empty group
     * nothing is marked and no rebind is sent. Neither method changes the group's isSelected or
     * isSelectedText.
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
