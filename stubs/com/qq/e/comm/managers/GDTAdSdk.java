// Stand-in for the GDT / Tencent Ads SDK com.qq.e (not served): the SDK entry.
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    public interface OnStartListener {
        void onStartFailed(Exception exception);

        void onStartSuccess();
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
