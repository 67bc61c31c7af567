/*
 * Suspends until the interstitial loader returns a result; on success it passes the
 * InterstitialAdWrapper to onAdLoaded and then renders it with the listener, while an error only
 * calls onAdFailed.
 */
package ad.core

import android.app.Activity
import app.ad.interstitial.InterstitialAdLoader
import app.ad.interstitial.InterstitialAdShower
import app.ad.interstitial.InterstitialAdWrapper

internal suspend fun loadAndRenderInterstitialAd(
    interstitialLoader: InterstitialAdLoader,
    activity: Activity,
    onAdLoaded: (InterstitialAdWrapper) -> Unit,
    adBinder: InterstitialAdShower,
    interstitialListener: ActivityAdListener,
    onAdFailed: () -> Unit
) {
    when (val adResult = interstitialLoader.loadAd(activity)) {
        is AdResult.Success<*> -> {
            val interstitialAd = adResult.ad as InterstitialAdWrapper
            onAdLoaded(interstitialAd)
            adBinder.render(interstitialAd, interstitialListener)
        }

        is AdResult.Error -> onAdFailed()
    }
}
