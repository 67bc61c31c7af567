package app.clear.callbacks

import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of the folder scan flow; it does nothing.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun EmptyFolderScanErrorCoroutine(
    collector: FlowCollector<Any?>,
    throwable: Throwable,
) {
}
