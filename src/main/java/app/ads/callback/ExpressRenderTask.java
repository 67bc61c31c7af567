/*
 * Renders the holder's express view when one exists; if the view is null, the task does nothing.
 */
package app.ads.callback;

public final class ExpressRenderTask implements Runnable {
    public final AdHolderGroup.ExpressAdHolder holder;

    public ExpressRenderTask(final AdHolderGroup.ExpressAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (this.holder.expressView != null) {
            this.holder.expressView.render();
        }
    }
}
