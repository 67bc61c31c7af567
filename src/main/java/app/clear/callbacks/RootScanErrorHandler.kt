package app.clear.callbacks

import kotlinx.coroutines.flow.FlowCollector

// Error handler of RootScanActivity's scan flow: the failure is ignored.
class RootScanErrorHandler() {
    suspend operator fun invoke(scope: FlowCollector<Any?>, e: Throwable) {
    }
}
