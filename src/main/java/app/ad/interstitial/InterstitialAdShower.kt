/*
 * Shows a loaded interstitial wrapper on the given activity. It attaches an interaction listener
 * before calling show, so the show and close events reach the callback. The listener reads the
 * activity from this shower.
 */
package app.ad.interstitial

import android.app.Activity
import androidx.annotation.RestrictTo
import ad.core.AdCallback
import ad.core.AdRenderer
import ad.core.CachedAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
/**
 * 插屏广告展示
 */
internal class InterstitialAdShower(
    val activity: Activity
) : AdRenderer<CachedAd, AdCallback> {
    /**
     * The cast throws ClassCastException for any CachedAd that is not an InterstitialAdWrapper.
     * When the mediation manager reports not ready, the wrapper goes back through onAdLoaded and
     * nothing is shown.
     */
    override fun render(cachedAd: CachedAd, callback: AdCallback) {
        val wrapper = cachedAd as InterstitialAdWrapper
        val ad = wrapper.ad
        val isReady = ad.mediationManager.isReady
        if (!isReady) {
            callback.onAdLoaded(wrapper)
            return
        }
        // The listener must be set before showFullScreenVideoAd so that it receives onAdShow and
        // onAdClose for this display.
        ad.setFullScreenVideoAdInteractionListener(
            InterstitialInteractionListener(
                ad = ad,
                callback = callback,
                host = this,
                wrapper = wrapper
            )
        )
        ad.showFullScreenVideoAd(activity)
    }

}
