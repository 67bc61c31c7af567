/*
 * Maps splash events to the caller's lambdas on the UI thread: onAdShow logs and runs onAdShown,
 * while both onAdLoaded and onAdShowFail run onAdFinished, so either one ends the splash flow;
 * clicks are only logged.
 */
package ad.core

import android.app.Activity

class SplashCallbackImpl(
    private val activity: Activity,
    protected val onAdShown: () -> Unit,
    protected val onAdFinished: () -> Unit
) : AdCallback {
    override fun onAdLoaded(ad: CachedAd) {
        activity.runOnUiThread(Runnable { onAdFinished() })
    }

    override fun onAdShow(ad: CachedAd, width: Int, height: Int) {
        AdCallback.AdCallbackDefaults.logAdShow(ad, width, height)
        activity.runOnUiThread(Runnable { onAdShown() })
    }

    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.AdCallbackDefaults.logAdShowFail(code, message)
        activity.runOnUiThread(Runnable { onAdFinished() })
    }

    override fun onAdClicked(ad: CachedAd?) {
        AdCallback.AdCallbackDefaults.logAdClicked(ad)
    }
}
