/*
 * Wraps the native holder's queryStatus call as a Callable, so its result can be read through an
 * executor Future.
 */
package app.ads.callback;

import java.util.concurrent.Callable;

public final class NativeEventCallable implements Callable<Object> {
    public final AdHolderGroup.NativeAdHolder holder;

    public NativeEventCallable(final AdHolderGroup.NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        return this.holder.queryStatus();
    }
}
