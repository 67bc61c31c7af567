/*
 * Handles taps on the selector in a similar-file group's child list. It flips the tapped file's
 * selection and redraws that row. It then sums the sizes of the selected files across every group
 * in the activity's fileList and shows the total in tvBigSize.
 */
package app.adapter.listener

import android.view.View
import app.model.FatherFileModel
import format.FileSizeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.adapter.SimilarChildFileAdapter
import com.jallenia.clear.adapter.SimilarFileAdapter
import com.csxx.cleanmaster.R

class SimilarFileSelectListener(
    val item: FatherFileModel,
    val similarChildFileAdapter: SimilarChildFileAdapter,
    val similarFileAdapter: SimilarFileAdapter
) : com.chad.library.adapter.base.listener.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Toggle the file and show the total size of all selected files
        if (view.id == R.id.iv_selector) {
            // position indexes item.mList directly, so the child adapter must show this same list
            // in the same order.
            item.mList[position].isSelect = !item.mList[position].isSelect
            similarChildFileAdapter.notifyItemChanged(position)
            // The total is rebuilt on every tap rather than adjusted, so it stays correct whatever
            // was toggled in other groups.
            var endNum = 0L
            for (childItem in similarFileAdapter.activity.fileList) {
                for (it in childItem.mList) {
                    if (it.isSelect) {
                        endNum += it.fileLongSize
                    }
                }
            }
            similarFileAdapter.activity.binding.tvBigSize.text = FileSizeFormatter.format(3, endNum)
        }
    }
}
