/*
 * Answers the readiness query for a banner ad. The ad counts as ready only when the holder has a
 * banner view and that view reports itself valid; a missing view gives the not-ready status.
 */
package app.ads.callback;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

public final class BannerReadyTask implements Callable<Object> {
    public final AdHolderGroup.BannerAdHolder holder;

    public BannerReadyTask(final AdHolderGroup.BannerAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        if (this.holder.bannerView == null || !this.holder.bannerView.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }

        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
