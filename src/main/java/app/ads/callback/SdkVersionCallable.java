/*
 * Returns SDKStatus's integration SDK version from call, so the version can be fetched through an
 * executor Future.
 */
package app.ads.callback;

import com.qq.e.comm.managers.status.SDKStatus;

import java.util.concurrent.Callable;

public final class SdkVersionCallable implements Callable<Object> {
    public final SdkInitHelper helper;

    public SdkVersionCallable(final SdkInitHelper helper) {
        this.helper = helper;
    }

    @Override
    public final Object call() {
        return SDKStatus.getIntegrationSDKVersion();
    }
}
