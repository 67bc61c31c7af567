/*
 * Deletes the images selected in a DepthImageFragment and resets its selection UI. The loading
 * dialog is shown and each selected file is marked, with its size taken off totalLength, before
 * any background work starts. The static removeSelectedFiles is then applied to six fragment lists
 * on the scope's IO dispatcher and awaited. After that, the selection set, selectedSize and
 * selectMode are reset, the content layout is hidden, the adapter refreshes and the dialog closes.
 */
package app.clear.handlers

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.jallenia.clear.ui.fragment.DepthImageFragment
import com.csxx.cleanmaster.R

class DepthImageClearCoroutine(
    private val scope: CoroutineScope,
    private val fragment: DepthImageFragment
) {
    suspend operator fun invoke() {
        fragment.loadingDialog?.show()
        fragment.selectedFiles.forEach { file ->
            file.isSelect = true
            // The size is subtracted per file; for example, selected images of 2 MB and 1 MB lower
            // totalLength by 3 MB.
            fragment.totalLength -= file.size
        }
        val sysData = scope.async(Dispatchers.IO) {
            // 后台线程处理批量操作
            DepthImageFragment.removeSelectedFiles(fragment, fragment.shownItems)
            DepthImageFragment.removeSelectedFiles(fragment, fragment.allItems)
            DepthImageFragment.removeSelectedFiles(fragment, fragment.sevenDayItems)
            DepthImageFragment.removeSelectedFiles(fragment, fragment.dayItems)
            DepthImageFragment.removeSelectedFiles(fragment, fragment.monthItems)
            DepthImageFragment.removeSelectedFiles(fragment, fragment.olderItems)
        }
        // Waits for the IO work before touching the selection, because removeSelectedFiles runs
        // while selectedFiles is still filled; an exception from the block is rethrown here.
        sysData.await()
        fragment.selectedFiles.clear()
        fragment.selectedSize = 0L
        fragment.selectMode = false
        fragment.binding.imageView.setImageResource(R.mipmap.icon_auth_unselect)
        if (fragment.binding.contentLayout.visibility != View.GONE)
            fragment.binding.contentLayout.visibility = View.GONE
        fragment.adapter?.notifyDataSetChanged()
        fragment.loadingDialog?.dismiss()
    }
}
