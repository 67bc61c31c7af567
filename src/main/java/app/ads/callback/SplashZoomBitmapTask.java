/*
 * Calls getZoomOutBitmap on the holder's splash ad when it exists and discards the bitmap. call
 * returns null in every case.
 */
package app.ads.callback;

import java.util.concurrent.Callable;

public final class SplashZoomBitmapTask implements Callable<Object> {
    public final SplashAdHolder splashHolder;

    public SplashZoomBitmapTask(final SplashAdHolder splashHolder) {
        this.splashHolder = splashHolder;
    }

    @Override
    public final Object call() {
        if (this.splashHolder.splashAd != null) {
            this.splashHolder.splashAd.getZoomOutBitmap();
        }

        return null;
    }
}
