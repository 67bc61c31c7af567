/*
 * Applies the activity's scan results to its screen. It writes the folder count and refreshes the
 * list. Then it either hands off to the result screen when no folders were found or swaps the
 * scanning layout for the result and clear layouts.
 */
package app.clear.callbacks

import android.view.View
import com.jallenia.clear.ui.activity.EmptyFileClearActivity
import com.csxx.cleanmaster.R

// Runs once the empty folder scan has finished.
internal class EmptyFileScanUpdate(private val activity: EmptyFileClearActivity) {
    fun run() {
        val context = activity
        context.getBinding().tvFolderCount.text = context.emptyFolderCount.toString()
        // The count is written even while the activity finishes, but list and layout changes are
        // skipped then.
        if (!context.isFinishing) {
            context.adapter.notifyDataSetChanged()
            if (context.emptyFolders.isEmpty()) {
                EmptyFileClearActivity.showResult(context, 0)
                return
            }
            context.getBinding().layoutScanHeader.setBackgroundResource(R.color.transparent)
            context.getBinding().layoutResult.visibility = View.VISIBLE
            context.getBinding().layoutScanning.visibility = View.GONE
            context.getBinding().layoutClear.visibility = View.VISIBLE
        }
    }
}
