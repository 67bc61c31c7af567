package app.clear.callbacks

import com.jallenia.clear.ui.activity.RootCleanActivity
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Deletes each empty folder path of [RootCleanActivity] in turn, waits a
 * little (longer while the clean count is at most 50) and emits how many
 * folders have been handled so far.
 */
internal suspend fun FlowCollector<Int>.EmptyFolderDeleteCoroutine(activity: RootCleanActivity) {
    // Paths are handled in list order, and the pause comes after each delete and before its count
    // is emitted.
    activity.emptyFolderLazy.value.forEachIndexed { index, path ->
        File(path).delete()
        if (activity.getCleanCount() <= 50) {
            delay(150L)
        } else {
            delay(50L)
        }
        // Counts are 1-based: after the third path the collector receives 3.
        emit(index + 1)
    }
}
