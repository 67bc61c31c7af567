/*
 * Handles item-child taps by flipping the tapped row's isSelect and redrawing only that row. The
 * position indexes the activity's list directly, so the list and the adapter data must line up. In
 * the duplicate-file case, the same tap also adjusts the running byte total and the delete label.
 */
package app.clear.callbacks

import android.view.View
import format.FileSizeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.ui.activity.EmptyFileClearActivity
import com.jallenia.clear.ui.activity.RepeatFileClearActivity

/**
 * Kind 0 toggles empty folders, and any other kind toggles a duplicate file and keeps totalSize
 * in step.
 */
internal class RepeatFileSelectionListener(private val kind:Int, private val target:Any) : com.chad.library.adapter.base.listener.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when (kind){
            0 -> {
                val binding = target as EmptyFileClearActivity
                val bean = binding.emptyFolders[position]
                bean.isSelect =
                    !bean.isSelect
                binding.adapter.notifyItemChanged(position)
            }
            else -> {
                val binding = target as RepeatFileClearActivity
                val bean = binding.mFileInformationList[position]
                bean.isSelect =
                    !bean.isSelect
                binding.mFileInformationAdapter.notifyItemChanged(position)
                // The branch reads the flag after the flip. Selecting adds the file's fileLongSize
                // and deselecting subtracts it, so 0 plus a 2048-byte file gives 2048, and a
                // second tap brings it back to 0.
                if (bean.isSelect) {
                    binding.totalSize =
                        binding.totalSize + binding.mFileInformationList[position].fileLongSize
                    // Both branches rebuild the label text from the updated total on every tap.
                    binding.binding.btnClear.text =
                        "删除" +
                                FileSizeFormatter.format(
                                    3,
                                    binding.totalSize
                                )
                } else {
                    binding.totalSize =
                        binding.totalSize - binding.mFileInformationList[position].fileLongSize
                    binding.binding.btnClear.text =
                        "删除" +
                                FileSizeFormatter.format(
                                    3,
                                    binding.totalSize
                                )
                }
            }
        }
    }


}
