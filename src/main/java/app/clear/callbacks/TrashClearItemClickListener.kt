package app.clear.callbacks

import android.view.View
import format.FileSizeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jallenia.clear.databinding.ActivityTrashClearBinding
import com.jallenia.clear.ui.activity.TrashClearActivity

/**
 * Item selection handler.
 *
 * Toggles the clicked file's selection, keeps `activity.positions` (the
 * selected indexes) and `activity.totalSize` (the selected bytes) in step,
 * updates the select-all icon and writes the selected size into the
 * total-size text and the clear button.
 */
internal class TrashClearItemClickListener(
    private val activity: TrashClearActivity,
    private val binding: ActivityTrashClearBinding,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fileBean = activity.mList[position]
        // 切换当前选中状态
        fileBean.isSelect = !fileBean.isSelect
        activity.mAdapter.notifyItemChanged(position)

        // 根据选中状态更新 positions 和 totalSize
        if (activity.mList[position].isSelect) {
            activity.positions.add(position)
            // totalSize rises and falls by the same fileSize, so it stays the sum of the selected
            // files' sizes.
            activity.totalSize += fileBean.fileSize

            if (activity.positions.size == activity.mList.size) {
                binding.ivSelect.isSelected = true
            }
            // Recomputed from every item's flag, so the icon is set only when no item is left
            // unselected.
            val allSelect = !activity.mList.any { !it.isSelect }
            binding.ivSelect.isSelected = allSelect
        } else {
            activity.positions.remove(position)
            activity.totalSize -= fileBean.fileSize
            // Any deselection means not all items are selected, so the icon is cleared without a
            // scan.
            binding.ivSelect.isSelected = false
        }
        binding.tvTotalSize.text = FileSizeFormatter.format(2, activity.totalSize)
        // The button shows 清理 followed by the same formatted size as the total text.
        binding.btnClear.text = "清理" + FileSizeFormatter.format(2, activity.totalSize)
    }
}
