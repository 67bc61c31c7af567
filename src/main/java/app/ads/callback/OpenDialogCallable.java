/*
 * Asks the SDK manager to show its open-or-install app dialog, with button clicks routed to a
 * DialogClickListener, and returns the SDK's int result.
 */
package app.ads.callback;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.concurrent.Callable;

public final class OpenDialogCallable implements Callable<Object> {
    public final SdkInitHelper helper;

    public OpenDialogCallable(final SdkInitHelper helper) {
        this.helper = helper;
    }

    @Override
    public final Object call() {
        int result;
        try {
            result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new DialogClickListener(this.helper));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            result = 0;
        }

        return result;
    }
}
