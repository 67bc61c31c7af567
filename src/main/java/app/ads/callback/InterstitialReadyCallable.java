/*
 * Answers the readiness query for an interstitial ad. It is ready only when the ad exists and
 * reports itself valid, so an ad that has been destroyed and cleared gives the not-ready status.
 */
package app.ads.callback;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

public final class InterstitialReadyCallable implements Callable<Object> {
    public final InterstitialAdHolder holder;

    public InterstitialReadyCallable(final InterstitialAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        if (this.holder.interstitialAd == null || !this.holder.interstitialAd.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }

        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
