/*
 * Produces a cold progress flow from the activity's total count, counting up one step every 100
 * ms.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CleanAdPlugCoroutine(private val activity: CleanAdPlugScanActivity) {
    fun cleanAdPlug(): Flow<Int> = flow {
        val total = activity.totalCount
        // A zero or negative total yields a single 0 and ends the flow.
        if (total <= 0) {
            emit(0)
            return@flow
        }
        for (i in 1..total) {
            emit(i)
            delay(100)
        }
    }
}
