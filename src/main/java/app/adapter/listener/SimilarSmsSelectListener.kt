/*
 * Handles the select button in a similar-SMS group. It toggles the tapped message and redraws its
 * row. It then sets the group's isSelected flag and count label, refreshes the group's row in the
 * activity's outer adapter, and asks the activity to update its selected count.
 */
package app.adapter.listener

import android.view.View
import app.model.SimilarFatherSmsModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.adapter.SimilarSmsAdapter
import com.jallenia.clear.adapter.SimilarSmsItemAdapter
import com.csxx.cleanmaster.R

class SimilarSmsSelectListener(
    val item: SimilarFatherSmsModel,
    val similarSmsItemAdapter: SimilarSmsItemAdapter,
    val similarSmsAdapter: SimilarSmsAdapter
) : com.chad.library.adapter.base.listener.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dataList = item.mList
        //全选监听
        if (view.id == R.id.but_select) {
            dataList[position].isSelect = !dataList[position].isSelect
            similarSmsItemAdapter.notifyItemChanged(position)
            var isAllSelector = true
            // selectorNum is counted only in the partial branch; when all are selected,
            // dataList.size is the same number.
            var selectorNum = 0
            for (childItem in dataList) {
                if (!childItem.isSelect) {
                    isAllSelector = false
                }
            }
            if (isAllSelector) {
                item.isSelected = true
                // The label is the selected count followed by 条, the measure word for messages.
                // For example, 3 of 5 selected gives 3条, and 5 of 5 gives 5条 with isSelected true.
                item.isSelectedNum = "${dataList.size}条"
                // The row is located by indexOf(item) in adapterItems, so that list must hold this
                // same model object.
                similarSmsAdapter.activity.adapter.notifyItemChanged(similarSmsAdapter.activity.adapterItems.indexOf(item))
                similarSmsAdapter.activity.updateSelectedCount()
            } else {
                for (childItem in dataList) {
                    if (childItem.isSelect) {
                        selectorNum += 1
                    }
                }
                item.isSelected = false
                item.isSelectedNum = "${selectorNum}条"
                similarSmsAdapter.activity.adapter.notifyItemChanged(
                    similarSmsAdapter.activity.adapterItems.indexOf(
                        item
                    )
                )
                similarSmsAdapter.activity.updateSelectedCount()
            }
        }
    }
}
