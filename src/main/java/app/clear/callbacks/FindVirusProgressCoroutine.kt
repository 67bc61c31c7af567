/*
 * Advances the activity's progress bar by 10 every half second until it reaches 100, then calls
 * onFinished once and returns. Starting from 0, that is ten steps, or about five seconds.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.FindVirusActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun FindVirusProgressCoroutine(
    activity: FindVirusActivity,
    onFinished: () -> Unit,
) {
    while (true) {
        val binding = activity.binding
        val currentProgress = binding.progressBar.progress
        if (currentProgress < 100) {
            binding.progressBar.progress = currentProgress + 10
            // Only the 500 ms wait moves to IO, so the progress writes stay on the caller's
            // dispatcher.
            withContext(Dispatchers.IO) {
                delay(500)
            }
        } else {
            onFinished()
            break
        }
    }
}
