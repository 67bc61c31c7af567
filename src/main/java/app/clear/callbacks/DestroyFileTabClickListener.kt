/*
 * Handles a click on one of the destroy-file screen's category tabs by moving its pager to the
 * page for that category. Only type 0 has behaviour; any other type does nothing. Before the page
 * changes, the page being left has every selected item unselected, its select-all icon refreshed
 * and its list redrawn. This keeps a stale selection from showing when the user comes back to that
 * page.
 */
package app.clear.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import model.FileCategory
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.ui.activity.DestroyFileActivity

/**
 * The meaning depends on type. Type 0 is a tab click, with payload a FileCategory and owner the
 * DestroyFileActivity.
 */
class DestroyFileTabClickListener(
    private val type: Int,
    private val payload: Any,
    private val owner: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> { // tab 点击
                val category = payload as FileCategory
                val activity = owner as DestroyFileActivity
                // The four known category names map to pages 0 to 3. An unrecognised name falls
                // back to page 0.
                val targetIndex = when (category.name) {
                    "图片" -> 0; "视频" -> 1; "音频" -> 2; "文件" -> 3; else -> 0
                }
                // Clicking the tab of the page already shown does nothing, so that page keeps its
                // selection.
                if (activity.binding.mainPager.currentItem != targetIndex) {
                    when (activity.binding.mainPager.currentItem) {
                        0 -> {
                            val f = activity.imageFragment
                            f.displayedFiles.forEach { if (it.isSelect) it.isSelect = false }
                            f.binding.toolbarLayout.isSelected = false
                            f.updateSelectAllIcon(); f.adapter?.notifyDataSetChanged()
                        }
                        1 -> {
                            val f = activity.videoFragment
                            f.currentFiles.forEach { if (it.isSelect) it.isSelect = false }
                            f.binding.toolbarLayout.isSelected = false
                            f.updateSelectAllIcon()
                            (f.activity as DestroyFileActivity).updateTabSize(1, f.allVideos.size)
                            // bottomLayout is visible only while the shown list is empty and
                            // hidden otherwise. The music page below follows the same rule.
                            if (f.currentFiles.isEmpty()) f.binding.bottomLayout.visibility = View.VISIBLE
                            else f.binding.bottomLayout.visibility = View.GONE
                            f.videoAdapter?.notifyDataSetChanged()
                        }
                        2 -> {
                            val f = activity.musicFragment
                            f.displayList.forEach { if (it.isSelect) it.isSelect = false }
                            f.binding.toolbarLayout.isSelected = false
                            f.updateSelectAllIcon()
                            (f.activity as DestroyFileActivity).updateTabSize(2, f.allFiles.size)
                            if (f.displayList.isEmpty()) f.binding.bottomLayout.visibility = View.VISIBLE
                            else f.binding.bottomLayout.visibility = View.GONE
                            f.adapter?.notifyDataSetChanged()
                        }
                        // The document page clears its selection through its own resetSelection.
                        3 -> activity.documentFragment.resetSelection()
                    }
                    // Switched only after the old page has been reset.
                    activity.binding.mainPager.currentItem = targetIndex
                }
            }
        }
    }
}
