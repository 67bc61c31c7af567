/*
 * Waits on an IO dispatcher until waitWhileNotStopped returns, then loads an interstitial ad
 * through AdLoaders with this activity.
 */
package app.clear.callbacks

import ad.core.AdLoaders
import com.jallenia.clear.ui.activity.ResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun ResultActivity.startAnimation(scope: CoroutineScope) {
    scope.async(Dispatchers.IO) {
        waitWhileNotStopped()
    }.await()
    AdLoaders.loadInterstitialAd(this)
}
