/*
 * Sends a bid win notice to the native ad, casting the holder's CPM to int, so 7.5 is sent as 7.
 */
package app.ads.callback;

public final class NativeWinNotifyTask implements Runnable {
    public final AdHolderGroup.NativeAdHolder holder;

    public NativeWinNotifyTask(final AdHolderGroup.NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.nativeAd.sendWinNotification((int) this.holder.getCpm());
    }
}
