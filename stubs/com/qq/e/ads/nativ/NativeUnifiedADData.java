// Stand-in for the GDT / Tencent Ads SDK com.qq.e (not served): a native ad. It is never valid.
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
    public boolean isValid() {
        return false;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
