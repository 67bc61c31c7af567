/*
 * A Runnable that sends a bid loss notice to the holder's banner view. It passes 0 first, the
 * stored price second and null last.
 */
package app.ads.callback;

public final class BannerLossNotifyTask implements Runnable {
    public final int price;
    public final AdHolderGroup.BannerAdHolder holder;

    public BannerLossNotifyTask(final AdHolderGroup.BannerAdHolder holder, final int price) {
        this.holder = holder;
        this.price = price;
    }

    @Override
    public final void run() {
        this.holder.bannerView.sendLossNotification(0, this.price, null);
    }
}
