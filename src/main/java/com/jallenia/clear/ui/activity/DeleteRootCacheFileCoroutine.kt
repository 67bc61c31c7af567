/*
 * Finishes a root cache clean: it resets the shown size and the stored path and length, then opens
 * the result page at once, or through deleteRootCacheFileDelay when paths remain and under three
 * seconds have passed.
 */
package com.jallenia.clear.ui.activity

import cache.CacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 根目录缓存删除完成后重置记录并跳转结果页
 */
suspend fun RootCleanActivity.deleteRootCacheFileCoroutine() {
    displaySize(0L)
    CacheStore.put("root_clean_path", "")
    CacheStore.put("root_clean_length", 0)
    val spendTime = System.currentTimeMillis() - startTime
    if (spendTime < 3000 && rootCleanPathsLazy.value.isNotEmpty()) {
        withContext(Dispatchers.IO) { deleteRootCacheFileDelay(spendTime) }
    } else {
        if (!isFinishing) {
            CleanResultActivity.start(this, 1, getRootCleanLength(), "根目录清理完成", false)
            finish()
        }
    }
}
