/*
 * Item-child click handler for the slimming screen. It toggles a file's selection and keeps the
 * activity's totalFileSize and delete-button label in step with the selected files.
 */
package app.clear.callbacks

import android.view.View
import format.FileSizeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.ui.activity.SlimmingDownActivity

class SlimmingDownItemClickListener(val slimmingDownActivity: SlimmingDownActivity) : com.chad.library.adapter.base.listener.OnItemChildClickListener {
    /**
     * 切换条目选中状态并更新待删除的文件大小
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The flag is toggled first, so the branch below tests the new state: selecting adds
        // fileLongSize and deselecting subtracts it.
        slimmingDownActivity.mFileInformationList[position].isSelect = !slimmingDownActivity.mFileInformationList[position].isSelect
        slimmingDownActivity.mFileInformationAdapter.notifyItemChanged(position)
        if (slimmingDownActivity.mFileInformationList[position].isSelect){
            // Example: with a total of 2048, selecting a 1024-byte file gives 3072, and tapping it
            // again returns the total to 2048; the label shows formatSize(3, total).
            slimmingDownActivity.totalFileSize = slimmingDownActivity.totalFileSize + slimmingDownActivity.mFileInformationList[position].fileLongSize
            slimmingDownActivity.getDataBinding().btnClear.setText("删除${
                FileSizeFormatter.formatSize(3,slimmingDownActivity.totalFileSize)}")
        }else{
            slimmingDownActivity.totalFileSize = slimmingDownActivity.totalFileSize - slimmingDownActivity.mFileInformationList[position].fileLongSize
            slimmingDownActivity.getDataBinding().btnClear.setText("删除${
                FileSizeFormatter.formatSize(3,slimmingDownActivity.totalFileSize)}")
        }
    }
}
