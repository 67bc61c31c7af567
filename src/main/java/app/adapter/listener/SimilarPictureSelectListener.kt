/*
 * Handles child clicks inside one similar-picture group. A tap on the select icon toggles that
 * picture, then decides whether the whole group is now selected. It updates the group's flag and
 * label, the activity's overall selection state and the group's row in the outer adapter. A tap on
 * any other child view opens the picture file instead.
 */
package app.adapter.listener

import android.view.View
import app.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.adapter.SimilarPictureAdapter
import com.jallenia.clear.adapter.SimilarPictureItemAdapter
import com.jallenia.clear.model.SimilarPictureModel
import com.csxx.cleanmaster.R
import java.io.File

class SimilarPictureSelectListener(
    val item: SimilarPictureModel,
    val similarPictureItemAdapter: SimilarPictureItemAdapter,
    val similarPictureAdapter: SimilarPictureAdapter
) : com.chad.library.adapter.base.listener.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dataList = item.mList
        //全选监听
        if (view.id == R.id.iv_select) {
            dataList[position].isSelect = !dataList[position].isSelect
            similarPictureItemAdapter.notifyItemChanged(position)
            // A single unselected picture is enough to clear the group's select-all state.
            var isAllSelector = true
            for (childItem in dataList) {
                if (!childItem.isSelect) {
                    isAllSelector = false
                }
            }
            if (isAllSelector) {
                item.isSelected = true
                // isSelectedText is the group button label: 取消全选 (deselect all) when every picture
                // is selected, 全选 (select all) otherwise.
                item.isSelectedText = "取消全选"
                similarPictureAdapter.activity.updateSelectState()
                // The outer row is found by indexOf(item) in the activity's groups list, so that
                // list must hold this same model object.
                similarPictureAdapter.activity.mAdapter.notifyItemChanged(
                    similarPictureAdapter.activity.groups.indexOf(item)
                )
            } else {
                item.isSelected = false
                item.isSelectedText = "全选"
                similarPictureAdapter.activity.updateSelectState()
                similarPictureAdapter.activity.mAdapter.notifyItemChanged(
                    similarPictureAdapter.activity.groups.indexOf(
                        item
                    )
                )
            }
        } else {
            // Any child view other than iv_select opens the image at iconPath through
            // FileUtils.openFile.
            FileUtils.openFile(similarPictureAdapter.context, File(dataList[position].iconPath))
        }
    }
}
