/*
 * Answers the readiness query for a native ad. It is ready only when the holder has a native ad
 * and that ad reports itself valid; otherwise it gives the not-ready status.
 */
package app.ads.callback;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

public final class NativeReadyCallable implements Callable<Object> {
    public final AdHolderGroup.NativeAdHolder holder;

    public NativeReadyCallable(final AdHolderGroup.NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        if (this.holder.nativeAd == null || !this.holder.nativeAd.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }

        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
