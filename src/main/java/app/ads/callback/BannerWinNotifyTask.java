/*
 * Sends a bid win notice to the banner view, casting the holder's CPM to int, so 12.9 is sent as
 * 12.
 */
package app.ads.callback;

public final class BannerWinNotifyTask implements Runnable {
    public final AdHolderGroup.BannerAdHolder holder;

    public BannerWinNotifyTask(final AdHolderGroup.BannerAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.bannerView.sendWinNotification((int) this.holder.getCpm());
    }
}
