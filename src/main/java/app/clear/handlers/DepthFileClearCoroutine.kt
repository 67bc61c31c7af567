/*
 * Deletes the files selected in a DepthFileFragment and resets its selection UI. On the calling
 * coroutine it shows the loading dialog, marks each selected file, and lowers scannedSize by each
 * file's size. It then calls deleteSelectedFiles on six fragment lists on the IO dispatcher of the
 * given scope and waits for that work to finish. Afterwards it clears the selection, hides the
 * content layout, refreshes the adapter and dismisses the dialog.
 */
package app.clear.handlers

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.jallenia.clear.ui.fragment.DepthFileFragment
import com.csxx.cleanmaster.R

class DepthFileClearCoroutine(
    private val scope: CoroutineScope,
    private val fragment: DepthFileFragment
) {
    suspend operator fun invoke() {
        fragment.loadingDialog?.show()

        fragment.selectedFiles.forEach { file ->
            file.isSelect = true
            // The sizes are subtracted before the background work starts; for example, two
            // selected files of 3 and 5 bytes lower scannedSize by 8.
            fragment.scannedSize -= file.size
        }
        val sysData = scope.async(Dispatchers.IO) {
            // 后台线程处理批量操作
            fragment.deleteSelectedFiles(fragment.displayList)
            fragment.deleteSelectedFiles(fragment.allItems)
            fragment.deleteSelectedFiles(fragment.sevenDayItems)
            fragment.deleteSelectedFiles(fragment.thirtyDayItems)
            fragment.deleteSelectedFiles(fragment.threeMonthItems)
            fragment.deleteSelectedFiles(fragment.olderItems)
        }
        // Suspends until all six lists are processed, so the selection is cleared only after the
        // background calls have used it; await rethrows any exception from the IO block.
        sysData.await()
        fragment.selectedFiles.clear()
        fragment.selectedSize = 0L
        fragment.isAllSelected = false
        fragment.binding.imageView.setImageResource(R.mipmap.icon_auth_unselect)
        if (fragment.binding.contentLayout.visibility != View.GONE) {
            fragment.binding.contentLayout.visibility = View.GONE
        }
        fragment.adapter?.notifyDataSetChanged()
        fragment.loadingDialog?.dismiss()
    }
}
