package app.clear.callbacks

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state. Its only member is a private, empty error hook.
 */
class CleanAdPlugFlowSuspend {
    // Errors of the plug flow are ignored
    private suspend fun FlowCollector<Any?>.onPlugFlowError(e: Throwable) {
    }
}
