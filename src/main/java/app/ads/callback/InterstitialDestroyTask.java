/*
 * Destroys the holder's interstitial ad and sets the field to null. A second run then does
 * nothing, and readiness checks report not ready.
 */
package app.ads.callback;

public final class InterstitialDestroyTask implements Runnable {
    public final InterstitialAdHolder holder;

    public InterstitialDestroyTask(final InterstitialAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (this.holder.interstitialAd != null) {
            this.holder.interstitialAd.destroy();
            this.holder.interstitialAd = null;
        }
    }
}
