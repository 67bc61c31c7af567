/*
 * Wraps a suspending call that starts the activity's empty-folder scan with a null argument.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity

class EmptyFolderScanContinuation(private val activity: KeyEmptyFolderScanActivity) {
    private suspend fun emptyFolderScanContinuationInvoke() {
        activity.scamEmptyFolder(null)
    }
}
