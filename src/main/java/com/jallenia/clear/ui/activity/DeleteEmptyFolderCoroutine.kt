/*
 * Finishes an empty-folder clean: it zeroes the shown count, clears the stored empty_folder record
 * and opens the result page, but first waits until three seconds have passed since startTime when
 * something was cleaned.
 */
package com.jallenia.clear.ui.activity

import cache.CacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun RootCleanActivity.deleteEmptyFolderCoroutine() {
    binding.tvCleanCount.text = "0个"
    CacheStore.put("empty_folder", "")
    val spendTime = System.currentTimeMillis() - startTime
    // 清理过快时补足3秒后再跳转结果页
    if (spendTime < 3000 && getCleanCount() > 0) {
        withContext(Dispatchers.IO) {
            delay(3000 - spendTime);
            withContext(Dispatchers.Main) {
                if (isFinishing) {
                } else {
                    CleanResultActivity.start(this@deleteEmptyFolderCoroutine, 2, getCleanCount().toLong(), "空文件夹清理完成", false)
                    finish()
                }
            }
        }
    } else {
        if (!isFinishing) {
            CleanResultActivity.start(this, 2, getCleanCount().toLong(), "空文件夹清理完成", false)
            finish()
        }
    }
}
