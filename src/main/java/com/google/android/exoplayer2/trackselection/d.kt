/*
 * Handles BRVAH item and child clicks for three screens, chosen by kind and by the activity that
 * target is cast to. A child click toggles selection of a whole group in PictureSimilarActivity,
 * whatever kind is. An item click with kind 2 opens a function from ResultActivity's pending list.
 * Any other kind toggles one SmsChildItem and keeps SmsListActivity's count, clear-button text and
 * select-all icon in step. If target is not the activity that a branch expects, the cast throws
 * ClassCastException at click time.
 */
package com.google.android.exoplayer2.trackselection

import android.view.View
import android.widget.ImageView
import app.model.ResultFunctionModel
import app.model.SmsChildItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.model.SimilarPictureModel
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.SmsListActivity
import com.csxx.cleanmaster.R

class d(
    val kind: Int,
    val target: Any
) : com.chad.library.adapter.base.listener.OnItemChildClickListener,
    com.chad.library.adapter.base.listener.OnItemClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The icon's own selected flag is the state: a selected icon turns unselected and its
        // group is deselected, and an unselected icon does the reverse.
        val imageView: ImageView = view.findViewById(R.id.iv_select)
        val isSelected = !imageView.isSelected
        imageView.isSelected = isSelected
        val activity = target as PictureSimilarActivity
        if (!isSelected) {
            activity.groups[position].isSelected = false
            activity.mAdapter.deselectAll(position)
            (activity.groups[position] as SimilarPictureModel).isSelectedText = "全选"
        } else {
            activity.groups[position].isSelected = true
            activity.mAdapter.selectAll(position)
            (activity.groups[position] as SimilarPictureModel).isSelectedText = "取消全选"
        }
        // Redraws only the tapped group row, so its icon and label show the change made by
        // selectAll or deselectAll.
        activity.mAdapter.notifyItemChanged(position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val target = target
        when (kind) {
            2 -> {
                val activity = target as ResultActivity
                val pendingItems = activity.pendingItems
                // The position indexes pendingItems, not adapter.data, so the two lists must line
                // up.
                val resultFunctionModel = pendingItems[position] as ResultFunctionModel
                val isHasAd = resultFunctionModel.isHasAd
                val functionName = resultFunctionModel.functionName
                // Both branches call openFunction with the same name and differ only in isPending,
                // which is set from isHasAd before the call.
                if (isHasAd) {
                    activity.isPending = true
                    ResultActivity.openFunction(activity, functionName)
                } else {
                    activity.isPending = false
                    ResultActivity.openFunction(activity, functionName)
                }
            }
            else -> {
                val activity = target as SmsListActivity
                val smsChildItem = adapter.data[position] as SmsChildItem
                smsChildItem.isChecked = !smsChildItem.isChecked
                adapter.notifyItemChanged(position)
                // The count moves with each toggle: with 3 rows checked, checking one more gives
                // 4, and unchecking it gives 3 again.
                if (smsChildItem.isChecked) {
                    activity.smsCount++
                } else {
                    activity.smsCount--
                }
                val smsCount = activity.smsCount
                val binding = activity.binding
                binding.tvStartClear.text = androidx.core.content.a_2.a(smsCount, "清理", "条")
                // The select-all icon is on only when every displayed message is checked: 5 of 5
                // turns it on, 4 of 5 turns it off.
                if (activity.smsCount == activity.displayedSms.size) {
                    binding.ivSelectAll.isSelected = true
                } else {
                    binding.ivSelectAll.isSelected = false
                }
            }
        }
    }
}
