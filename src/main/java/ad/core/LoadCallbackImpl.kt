/*
 * Turns ad show events into the caller's two lambdas. A show calls loaded and a show failure calls
 * loadFail. Each is passed through the Activity's runOnUiThread, so it runs on the main thread.
 */
package ad.core

import android.app.Activity

class LoadCallbackImpl(
    private val activity: Activity,
    private val loaded: () -> Unit,
    private val loadFail: () -> Unit,
):AdCallback {

    override fun onAdShow(ad: CachedAd, firstValue: Int, secondValue: Int) {
        super.onAdShow(ad, 0, 0)
        // runOnUiThread runs the lambda at once when already on the main thread; otherwise it
        // posts it to the main thread's queue.
        activity.runOnUiThread(loaded)
    }

    override fun onAdClicked(ad: CachedAd?) {
        super.onAdClicked(ad)
    }

    override fun onAdShowFail(errorCode: Int, errorMessage: String?) {
        super.onAdShowFail(errorCode, errorMessage)
        activity.runOnUiThread(loadFail)
    }

    override fun onAdLoaded(ad: CachedAd) {
        activity.runOnUiThread(loadFail)
    }
}
