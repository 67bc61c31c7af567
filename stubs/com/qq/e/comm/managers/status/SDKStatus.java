// Stand-in for the GDT / Tencent Ads SDK com.qq.e (not served): the SDK version.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    public static String getIntegrationSDKVersion() {
        return "stand-in";
    }
}
