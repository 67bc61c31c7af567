/*
 * Deletes the videos selected in a DepthVideoFragment and resets its selection state and header.
 * Before the background work, it shows the loading dialog, marks each selected file and subtracts
 * that file's size from totalSize. Six group lists then go through the static deleteSelectedFiles
 * on the scope's IO dispatcher, and the coroutine waits for that work. Once it finishes, the
 * selection, selectedSize and filterActive are reset, the content layout is hidden, the adapter
 * refreshes and the dialog closes.
 */
package app.clear.handlers

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.jallenia.clear.ui.fragment.DepthVideoFragment
import com.csxx.cleanmaster.R

class DepthVideoClearCoroutine(
    private val scope: CoroutineScope,
    private val fragment: DepthVideoFragment
) {
    suspend operator fun invoke() {
        fragment.loadingDialog?.show()
        fragment.selectedFiles.forEach { file ->
            file.isSelect = true
            // totalSize falls by the sum of the selected sizes; for example, 10 MB and 4 MB
            // selected lower it by 14 MB.
            fragment.totalSize -= file.size
        }
        val sysData = scope.async(Dispatchers.IO) {
            DepthVideoFragment.deleteSelectedFiles(fragment, fragment.displayedGroups)
            DepthVideoFragment.deleteSelectedFiles(fragment, fragment.allGroups)
            DepthVideoFragment.deleteSelectedFiles(fragment, fragment.last7DaysGroups)
            DepthVideoFragment.deleteSelectedFiles(fragment, fragment.last30DaysGroups)
            DepthVideoFragment.deleteSelectedFiles(fragment, fragment.last3MonthsGroups)
            DepthVideoFragment.deleteSelectedFiles(fragment, fragment.olderGroups)
        }
        // The selection is cleared only after this await, so the background deletes still see
        // every selected file; await rethrows any failure.
        sysData.await()
        fragment.selectedFiles.clear()
        fragment.selectedSize = 0L
        fragment.filterActive = false

        fragment.binding.imageView.setImageResource(R.mipmap.icon_auth_unselect)
        if (fragment.binding.contentLayout.visibility != View.GONE)
            fragment.binding.contentLayout.visibility = View.GONE
        fragment.adapter?.notifyDataSetChanged()
        fragment.loadingDialog?.dismiss()
    }
}
