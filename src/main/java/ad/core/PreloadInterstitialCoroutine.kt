/*
 * Loads one SDK interstitial and, on success, appends it to AdLoaders.adPool, where the non-black
 * path of loadInterstitialAd takes it; failure is only logged.
 */
package ad.core

import android.app.Activity
import app.ad.interstitial.InterstitialAdLoader
import app.feedback.AppLog

suspend fun preloadInterstitialCoroutine(activity: Activity) {
    // 加载广告，成功则放入广告池
    val result = InterstitialAdLoader().loadAd(activity)
    if (result is AdResult.Success<*>) {
        AdLoaders.adPool.add((result.ad))
        AppLog.logDebug(TAG, "preload InterstitialAd success.")
    } else {
        AppLog.logDebug(TAG, "preload InterstitialAd failed.")
    }
}
