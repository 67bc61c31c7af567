/*
 * Ends the empty-folder scan. The animation is always cancelled. The list and count are updated
 * only while the activity isn't finishing. When emptyFolderPaths is empty, the result screen opens
 * and the activity finishes. The count shown comes from emptyFolderCount, but the skip check reads
 * emptyFolderPaths.
 */
package com.jallenia.clear.ui.activity

import android.view.View

class ScanFolderCompletionAction(private val targetActivity: KeyEmptyFolderScanActivity) {

    fun invoke() {
        targetActivity.binding.animScanFolder.cancelAnimation()
        if (!targetActivity.isFinishing) {
            targetActivity.getAdapter().notifyDataSetChanged()
            targetActivity.binding.animScanFolder.visibility = View.INVISIBLE
            targetActivity.binding.layoutFolderList.visibility = View.VISIBLE
            targetActivity.binding.tvCleanCount.setText(targetActivity.emptyFolderCount.toString())
        }
        // Nothing found: go straight to the result screen
        if (!targetActivity.isFinishing && targetActivity.emptyFolderPaths.isEmpty()) {
            CleanResultActivity.CleanResultLauncher.start(targetActivity, 2, 0, "空文件夹清理", false)
            targetActivity.finish()
        }
    }
}
