/*
 * Turns ad events into two lambdas run through the activity's runOnUiThread: onAdShow triggers
 * onShown and onAdLoaded triggers onDismissed, so both may update views.
 */
package ad.core

import android.app.Activity

class ActivityAdListener(val activity: Activity, val onShown: () -> Unit, val onDismissed: () -> Unit) : AdCallback {

    override fun onAdShowFail(code: Int, reason: String?) {
        super.onAdShowFail(code, reason)
    }

    override fun onAdLoaded(ad: CachedAd) {
        activity.runOnUiThread { onDismissed() }
    }

    override fun onAdShow(ad: CachedAd, width: Int, height: Int) {
        super.onAdShow(ad, 0, 0)
        activity.runOnUiThread { onShown() }
    }

}
