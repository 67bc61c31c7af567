/*
 * Forwards SDK reward events to the caller's lambdas on the UI thread: showing calls onAdShow,
 * closing calls onReward, and errors go to RewardCallbackRunnable with the code and both lambdas.
 * Show failures and clicks are only logged, and onAdLoaded does nothing.
 */
package ad.core

import android.app.Activity

class RewardCallbackImpl(
    private val activity: Activity,
    private val onAdShow: () -> Unit,
    private val onReward: () -> Unit,
    private val onInvalid: (Int) -> Unit,
) : ExtendedAdListener {
    override fun onAdShow(ad: CachedAd, width: Int, height: Int) {
        activity.runOnUiThread(Runnable { onAdShow.invoke() })
    }

    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.AdCallbackDefaults.logAdShowFail(code, message)
    }

    override fun onAdLoaded(ad: CachedAd) {
    }

    override fun onError(code: Int) {
        activity.runOnUiThread(RewardCallbackRunnable(code, onReward, onInvalid))
    }

    override fun onAdClicked(ad: CachedAd?) {
        AdCallback.AdCallbackDefaults.logAdClicked(ad)
    }

    override fun onClosed() {
        activity.runOnUiThread(Runnable { onReward() })
    }
}
