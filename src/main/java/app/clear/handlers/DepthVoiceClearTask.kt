/*
 * Deletes the files chosen in a DepthVoiceFragment and resets its selection state. run shows the
 * loading dialog, flags each selected file and takes its size off the fragment's scanned total. It
 * then runs the nested DepthVoiceSysDataTask on the IO dispatcher and waits for it, and only after
 * that clears the selection and refreshes the list and bottom bar.
 */
package app.clear.handlers

import android.view.View
import com.csxx.cleanmaster.R
import com.jallenia.clear.ui.fragment.DepthVoiceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** Delete all selected files (called from DepthVoiceFragment.clearFile) */
class DepthVoiceClearTask(private val fragment: DepthVoiceFragment) {

    suspend fun run(scope: CoroutineScope) {
        fragment.loadingDialog?.show()

        fragment.mSelectedFiles.forEach { file ->
            file.isSelect = true
            fragment.totalScannedSize -= file.size
        }

        // await suspends run until all six deletion passes finish, so the resets below never run
        // before deletion ends.
        val job = scope.async(context = Dispatchers.IO) { DepthVoiceSysDataTask(fragment).run() }
        job.await()

        // Emptying mSelectedFiles and zeroing selectedSize after deletion makes the next selection
        // start from nothing.
        fragment.mSelectedFiles.clear()
        fragment.selectedSize = 0
        fragment.hasFilter = false
        fragment.binding.imageView.setImageResource(R.mipmap.icon_auth_unselect)
        if (fragment.binding.bottomLayout.visibility != View.GONE) fragment.binding.bottomLayout.visibility = View.GONE
        fragment.adapter?.notifyDataSetChanged()
        fragment.loadingDialog?.dismiss()
    }

    class DepthVoiceSysDataTask(private val fragment: DepthVoiceFragment) {
        fun run() {
            // 删除选中的文件
            DepthVoiceFragment.deleteSelectedFiles(fragment, fragment.displayList)
            DepthVoiceFragment.deleteSelectedFiles(fragment, fragment.allItems)
            DepthVoiceFragment.deleteSelectedFiles(fragment, fragment.last7DaysItems)
            DepthVoiceFragment.deleteSelectedFiles(fragment, fragment.last30DaysItems)
            DepthVoiceFragment.deleteSelectedFiles(fragment, fragment.last3MonthsItems)
            DepthVoiceFragment.deleteSelectedFiles(fragment, fragment.olderItems)
        }
    }
}
