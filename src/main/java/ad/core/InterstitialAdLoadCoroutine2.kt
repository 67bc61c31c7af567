/*
 * Suspends on one interstitial load. On success it passes the LocalInsertAd to onLoaded and then
 * to the launcher with the listener. On an error result it calls onEmpty instead.
 */
package ad.core

import android.app.Activity
import app.ad.interstitial.LocalInsertAd
import app.ad.interstitial.LocalInsertAdLauncher
import app.ad.interstitial.LocalInterstitialAdLoader

internal suspend fun interstitialAdLoadCoroutine2(
    loader: LocalInterstitialAdLoader,
    activity: Activity,
    onLoaded: (ad: LocalInsertAd) -> Unit,
    renderer: LocalInsertAdLauncher,
    listener: SimpleAdListener,
    onEmpty: () -> Unit,
): Unit {
    val result = loader.loadAd(activity)
    if (result is AdResult.Success<*>) {
        val ad = result.ad as LocalInsertAd
        onLoaded.invoke(ad)
        renderer.render(ad, listener)
    } else if (result is AdResult.Error) {
        onEmpty.invoke()
    }
}
