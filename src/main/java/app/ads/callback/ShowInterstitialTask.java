/*
 * Shows the holder's interstitial in the given activity. It is skipped when the ad has been
 * cleared, as InterstitialDestroyTask does, or when the activity is already finishing.
 */
package app.ads.callback;

import android.app.Activity;

public final class ShowInterstitialTask implements Runnable {
    public final Activity activity;
    public final InterstitialAdHolder holder;

    public ShowInterstitialTask(final InterstitialAdHolder holder, final Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.holder.interstitialAd == null || this.activity.isFinishing()) {
            return;
        }

        this.holder.interstitialAd.show(this.activity);
    }
}
