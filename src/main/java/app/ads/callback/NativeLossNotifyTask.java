/*
 * A Runnable that sends a bid loss notice to the holder's native ad. It passes 0 first, the stored
 * price second and null last.
 */
package app.ads.callback;

public final class NativeLossNotifyTask implements Runnable {
    public final int price;
    public final AdHolderGroup.NativeAdHolder holder;

    public NativeLossNotifyTask(final AdHolderGroup.NativeAdHolder holder, final int price) {
        this.holder = holder;
        this.price = price;
    }

    @Override
    public final void run() {
        this.holder.nativeAd.sendLossNotification(0, this.price, null);
    }
}
