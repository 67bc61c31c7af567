/*
 * Wraps the banner holder's queryStatus call as a Callable, so its result can be read through an
 * executor Future.
 */
package app.ads.callback;

import java.util.concurrent.Callable;

public final class BannerAdTask implements Callable<Object> {
    public final AdHolderGroup.BannerAdHolder holder;

    public BannerAdTask(final AdHolderGroup.BannerAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        return this.holder.queryStatus();
    }
}
