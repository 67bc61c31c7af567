/*
 * Raises a ProgressBar by one every 100 ms, wrapping from 100 back to 1, until its coroutine is
 * cancelled.
 */
package app.clear.callbacks

import android.widget.ProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ProgressLoopJob(bar: ProgressBar) {
    while (true) {
        val progress = bar.progress
        var num = if (progress >= 100) 1 else progress + 1
        bar.progress = num
        withContext(Dispatchers.IO) {
            delay(100L)
        }
    }
}
