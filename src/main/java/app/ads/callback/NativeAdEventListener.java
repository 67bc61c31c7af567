/*
 * Relays native ad click and exposure events to the holder's mediation ad, each as a new
 * SparseArray tagged with an event code, and only when mGMAd is set. Error and status-change
 * callbacks are accepted and take no action, so nothing is forwarded for them.
 */
package app.ads.callback;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdEventListener implements NativeADEventListener {
    public final AdHolderGroup.NativeAdHolder holder;

    public NativeAdEventListener(final AdHolderGroup.NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onADClicked() {
        if (this.holder.mGMAd != null) {
            final SparseArray<Object> params = new SparseArray<>();
            // event code 1009 forwarded to the mediation ad
            androidx.appcompat.graphics.drawable.a_2.b(1009, params, -99999987, -99999985, Void.class);
            this.holder.mGMAd.apply(params);
        }
    }

    @Override
    public final void onADError(AdError error) {
    }

    @Override
    public final void onADExposed() {
        if (this.holder.mGMAd != null) {
            final SparseArray<Object> params = new SparseArray<>();
            // Exposure uses code 1008, the same code the banner listener sends for its exposure
            // event.
            androidx.appcompat.graphics.drawable.a_2.b(1008, params, -99999987, -99999985, Void.class);
            this.holder.mGMAd.apply(params);
        }
    }

    @Override
    public final void onADStatusChanged() {
    }
}
