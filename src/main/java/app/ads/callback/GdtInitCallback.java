/*
 * Reports SDK start timing to the adapter configuration. Both outcomes pass the start time
 * captured by the caller and the current time, with status 1 for success and 0 for failure; the
 * exception from a failed start is not passed on.
 */
package app.ads.callback;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtInitCallback implements GDTAdSdk.OnStartListener {
    public final GdtAdapterConfiguration config;
    public final long startTime;

    public GdtInitCallback(final GdtAdapterConfiguration config, final long startTime) {
        this.config = config;
        this.startTime = startTime;
    }

    @Override
    public final void onStartFailed(Exception exception) {
        this.config.notifyInitTime(0, this.startTime, System.currentTimeMillis());
    }

    @Override
    public final void onStartSuccess() {
        this.config.notifyInitTime(1, this.startTime, System.currentTimeMillis());
    }
}
