/*
 * Dispatches clicks for select-all toggles, start buttons and back or confirm actions, using the
 * integer type held with the target. As in the sibling listeners, each branch casts the target to
 * the class its code expects. Two branches carry real logic. One toggles selection of every image
 * on the location list and updates both action button labels. The other toggles selection of the
 * file list that the fragment's current date filter shows and replaces the fragment's selection to
 * match.
 */
package com.ralterix.android.tools.calendar

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity
import com.jallenia.clear.ui.fragment.DestroyFileFragment
import com.ralterix.android.tools.loan.LoanCountLibActivity
import com.ralterix.android.tools.netlib.PingLibActivity
import com.ralterix.android.tools.netlib.SpeedTestActivity
import com.ralterix.android.tools.redenvelope.RewardDialogUtils
import com.ralterix.android.tools.webutil.WebUtilLibActivity
import java.util.concurrent.CopyOnWriteArrayList

class ContextMenuClickListener(
    val target: View.OnCreateContextMenuListener,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> FestivalAndSolarTermActivity.onDateSelectClicked(target as FestivalAndSolarTermActivity, view)
            1 -> LoanCountLibActivity.onBackClicked(target as LoanCountLibActivity, view)
            2 -> PingLibActivity.onStartPingClicked(target as PingLibActivity, view)
            3 -> SpeedTestActivity.onStartTestClicked(target as SpeedTestActivity, view)
            // The target is a Dialog here, not an activity.
            4 -> RewardDialogUtils.onConfirmClicked(target as Dialog, view)
            5 -> WebUtilLibActivity.onBackClicked(target as WebUtilLibActivity, view)
            6 -> (this.target as LocationImageListActivity).let { ac ->
                ac.getBinding().btnAll.setSelected(!ac.getBinding().btnAll.isSelected())
                // The button's new state is read back after the flip, and every model copies it.
                val allSelected = ac.getBinding().btnAll.isSelected()
                val models = ac.dataList
                if (allSelected) {
                    models.forEach {
                        it.isSelect = true
                        ac.mAdapter.notifyItemChanged(models.indexOf(it))
                    }
                    // selectedIndex is set to the full list size or to 0, and both labels show it;
                    // with 12 images all selected, the delete label reads 删除(12).
                    ac.selectedIndex = models.size
                } else {
                    models.forEach {
                        it.isSelect = false
                        ac.mAdapter.notifyItemChanged(models.indexOf(it))
                    }
                    ac.selectedIndex = 0
                }
                ac.getBinding().btnDelete.setText("删除(" + ac.selectedIndex + ")")
                ac.getBinding().btnClear.setText("擦除位置(" + ac.selectedIndex + ")")
            }
            7 -> (target as MainDepthClearActivity).let { ac ->
                ac.setResult(Activity.RESULT_OK)
                ac.finish()
            }
            8 -> (target as ResultActivity).onBackPressed()
            9 -> (target as StartFlowFunc2Activity).onBackPressed()
            else -> (target as DestroyFileFragment).let { fragment ->
                view.isSelected = !view.isSelected
                // The list starts as displayFiles; filterType 1 to 4 swaps in a date-bucket list,
                // and any other value keeps displayFiles. For example, filterType 2 selects
                // thirtyDayFiles.
                var list: CopyOnWriteArrayList<FileBean> = fragment.displayFiles
                when (fragment.filterType) {
                    1 -> list = fragment.sevenDayFiles
                    2 -> list = fragment.thirtyDayFiles
                    3 -> list = fragment.threeMonthFiles
                    4 -> list = fragment.olderFiles
                }

                list.forEach {   // 遍历这些文件并设置选中状态
                    it.isSelect = view.isSelected
                    fragment.adapter.notifyDataSetChanged()
                }
                // Deselecting assigns a new empty list, while selecting assigns the filtered list
                // itself, so selectedFiles then refers to that same list object.
                if (!view.isSelected) {
                    fragment.selectedFiles = CopyOnWriteArrayList<FileBean>()
                } else {
                    fragment.selectedFiles = list
                }
                // Called last, so it reads selectedFiles after the replacement above.
                fragment.refreshSelectionState()
            }
        }
    }
}
