/*
 * Waits out the rest of three seconds from elapsed, then shows the result on the main thread.
 */
package com.jallenia.clear.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun RootCleanActivity.deleteRootCacheFileDelay(elapsed: Long) {
    delay(3000 - elapsed)
    withContext(Dispatchers.Main) { deleteRootCacheFileResult() }
}
