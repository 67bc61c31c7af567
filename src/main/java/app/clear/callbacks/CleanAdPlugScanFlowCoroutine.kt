/*
 * Emits steps 1 to 5 to the collector with fixed pauses, 6.5 seconds in all.
 */
package app.clear.callbacks

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.cleanAdPlugScanFlow() {
    delay(1500L)
    emit(1)
    delay(1000L)
    emit(2)
    delay(2000L)
    emit(3)
    delay(1000L)
    emit(4)
    delay(1000L)
    emit(5)
}
