/*
 * Relays banner ad callbacks from the ad SDK to the mediation layer through a shared
 * BannerAdHolder. Click, close, exposure and leave-app events each build a new SparseArray tagged
 * with an event code and pass it to the holder's mGMAd when one is set. Load results go to the
 * holder group's adapter instead. The holder's resultNotified flag means only the first of
 * onADReceive or onNoAD is acted on, and any later call returns at once.
 */
package app.ads.callback;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

public final class BannerAdListener implements UnifiedBannerADListener {
    public final AdHolderGroup.BannerAdHolder holder;

    public BannerAdListener(final AdHolderGroup.BannerAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onADClicked() {
        // When no mediation ad is attached, the event is dropped without any report.
        if (this.holder.mGMAd != null) {
            final SparseArray<Object> params = new SparseArray<>();
            // event code 1009 forwarded to the mediation ad
            androidx.appcompat.graphics.drawable.a_2.b(1009, params, -99999987, -99999985, Void.class);
            this.holder.mGMAd.apply(params);
        }
    }

    @Override
    public final void onADClosed() {
        if (this.holder.mGMAd != null) {
            final SparseArray<Object> params = new SparseArray<>();
            // Code 1014 is used for the close event; the four event handlers differ only in this
            // code.
            androidx.appcompat.graphics.drawable.a_2.b(1014, params, -99999987, -99999985, Void.class);
            this.holder.mGMAd.apply(params);
        }
    }

    @Override
    public final void onADExposure() {
        if (this.holder.mGMAd != null) {
            final SparseArray<Object> params = new SparseArray<>();
            androidx.appcompat.graphics.drawable.a_2.b(1008, params, -99999987, -99999985, Void.class);
            this.holder.mGMAd.apply(params);
        }
    }

    @Override
    public final void onADLeftApplication() {
        if (this.holder.mGMAd != null) {
            final SparseArray<Object> params = new SparseArray<>();
            androidx.appcompat.graphics.drawable.a_2.b(1016, params, -99999987, -99999985, Void.class);
            this.holder.mGMAd.apply(params);
        }
    }

    @Override
    public final void onADReceive() {
        final AdHolderGroup.BannerAdHolder holder = this.holder;
        // success and failure are reported only once
        if (holder.resultNotified) {
            return;
        }

        holder.resultNotified = true;
        if (holder.bannerView != null) {
            // Client bidding records the raw eCPM, with zero or negative values clamped, so -1
            // becomes 0.0. Multi bidding records the SDK's eCPM level instead. With neither mode,
            // no price is set.
            if (holder.group.adapter.isClientBidding()) {
                final int ecpm = holder.bannerView.getECPM();
                holder.setCpm(ecpm > 0 ? ecpm : 0.0);
            } else if (holder.group.adapter.isMultiBidding()) {
                holder.setCpmLevel(holder.bannerView.getECPMLevel());
            }
        }

        // Success is still reported when bannerView is null; in that case no price is recorded.
        holder.group.adapter.notifyAdSuccess(holder, holder.mGMAd);
    }

    @Override
    public final void onNoAD(final AdError error) {
        final AdHolderGroup.BannerAdHolder holder = this.holder;
        if (holder.resultNotified) {
            return;
        }

        holder.resultNotified = true;
        // A null error is reported with code -1 and a fixed fallback message.
        holder.group.adapter.notifyAdFailed(error != null ? error.getErrorCode() : -1,
                error != null ? error.getErrorMsg() : "\u4f4d\u7f6e\u9519\u8bef");
    }
}
