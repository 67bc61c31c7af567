/*
 * Waits in an IO coroutine until the result activity is no longer stopped, then loads an
 * interstitial ad for it.
 */
package app.clear.callbacks

import ad.core.AdLoaders
import com.jallenia.clear.ui.activity.ResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ResultAnimationSuspend(private val activity: ResultActivity) {
    private suspend fun CoroutineScope.withInterstitialAd() {
        val deferred: Deferred<Unit> = async(Dispatchers.IO) {
            ResultAnimationDelaySuspend(activity).delayLoop()
        }
        // Awaiting here means the ad load only starts once the activity has left the stopped
        // state.
        deferred.await()
        AdLoaders.loadInterstitialAd(activity)
    }
}
