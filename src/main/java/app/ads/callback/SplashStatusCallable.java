/*
 * Wraps the splash holder's queryStatus call as a Callable, so its result can be read through an
 * executor Future.
 */
package app.ads.callback;

import java.util.concurrent.Callable;

public final class SplashStatusCallable implements Callable<Object> {
    public final SplashAdHolder holder;

    public SplashStatusCallable(final SplashAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        return this.holder.queryStatus();
    }
}
