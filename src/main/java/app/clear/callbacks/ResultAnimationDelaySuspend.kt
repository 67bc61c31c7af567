/*
 * Suspends while the result activity reports itself stopped, checking again every 2.5 seconds, and
 * returns at once if it is not stopped.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.ResultActivity
import kotlinx.coroutines.delay

class ResultAnimationDelaySuspend(val activity: ResultActivity) {

    suspend fun delayLoop() {
        while (activity.isStopped) {
            delay(2500)
            "11111---->${activity.isStopped}"
        }
    }
}
