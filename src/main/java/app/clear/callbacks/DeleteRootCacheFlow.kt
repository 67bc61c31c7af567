/*
 * Deletes each root-clean path in order and emits the length read just before deleting it, waiting
 * 150 ms per file when limit is at most 50, otherwise 50 ms.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.RootCleanActivity
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Long>.DeleteRootCacheFlow(activity: RootCleanActivity, limit: Int) {
    activity.rootCleanPathsLazy.value.forEach {
        val cacheFile = File(it)
        val size = cacheFile.length()
        cacheFile.delete()
        delay((if (limit <= 50) 150 else 50).toLong())
        emit(size)
    }
}
