/*
 * Shows five random percentages from 10 to 49, half a second apart, on the progress view and its
 * label, about 2.5 seconds in all.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.SpeedActivity
import kotlinx.coroutines.delay
import kotlin.random.Random

suspend fun speedProgressCoroutine(activity: SpeedActivity) {
    for (i in 0..4) {
        delay(500L)
        val mProgress = Random.nextInt(10, 50)
        activity.binding.progressView.setPercent(mProgress)
        activity.binding.tvPercent.text = mProgress.toString()
    }
}
