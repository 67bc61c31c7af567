package app.clear.callbacks

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import format.FileSizeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.ui.activity.EmptyFileClearActivity
import com.jallenia.clear.ui.activity.RepeatFileClearActivity
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * Kind 0 toggles empty folders, and any other kind toggles a duplicate file and keeps selectedSize
 * in step. The activity-result path always treats target as an InvisibleFragment.
 */
internal class RepeatFileSelectionListener(private val kind:Int, private val target:Any) : com.chad.library.adapter.base.listener.OnItemChildClickListener, ActivityResultCallback<ActivityResult>{
    override fun b(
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
                // Only the tapped row is redrawn; empty folders keep no size total.
                binding.adapter.notifyItemChanged(position)
            }
            else -> {
                val binding = target as RepeatFileClearActivity
                val bean = binding.fileInformationList[position]
                bean.isSelect =
                    !bean.isSelect
                binding.fileInformationAdapter.notifyItemChanged(position)
                // The size is added or subtracted according to the new state, so select then
                // deselect restores the total: 0, then 2048, then 0.
                if (bean.isSelect) {
                    binding.selectedSize =
                        binding.selectedSize + binding.fileInformationList[position].fileLongSize
                    // The delete label shows the running total, formatted with argument 3.
                    binding.binding().btnClear.text =
                        "删除" +
                                FileSizeFormatter.format(
                                    3,
                                    binding.selectedSize
                                )
                } else {
                    binding.selectedSize =
                        binding.selectedSize - binding.fileInformationList[position].fileLongSize
                    binding.binding().btnClear.text =
                        "删除" +
                                FileSizeFormatter.format(
                                    3,
                                    binding.selectedSize
                                )
                }
            }
        }
    }

    /**
     * The result's content is ignored; every result triggers the same follow-up.
     */
    override fun onActivityResult(result: ActivityResult) {
        val binding = target as InvisibleFragment
        binding.e(FactoryLambda(3, binding))
    }

}
