package app.clear.callbacks

import kotlinx.coroutines.flow.FlowCollector

/**
 * The body is empty, so the Throwable is neither rethrown nor logged.
 */
class DeleteEmptyFolderCoroutine : suspend (FlowCollector<*>, Throwable) -> Unit {
    // errors of the empty-folder deletion flow are ignored
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
    }
}
