/*
 * Opens the root-clean result page and closes this activity unless it is already finishing.
 */
package com.jallenia.clear.ui.activity

internal fun RootCleanActivity.deleteRootCacheFileResult() {
    if (isFinishing) return
    CleanResultActivity.start(this, 1, getRootCleanLength(), "根目录清理完成", false)
    finish()
}
