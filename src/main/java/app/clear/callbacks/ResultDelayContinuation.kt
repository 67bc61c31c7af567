/*
 * Polls isStopped every 2500 ms and returns once it reads false; if it is already false, it
 * returns at once.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.ResultActivity
import kotlinx.coroutines.delay

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun ResultActivity.waitWhileNotStopped() {
    while (isStopped) {
        delay(2500)
    }
}
