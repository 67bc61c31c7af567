// Stand-in for the GDT / Tencent Ads SDK com.qq.e (not served): a splash ad.
package com.qq.e.ads.splash;

import android.graphics.Bitmap;

public class SplashAD {
    public void sendWinNotification(int price) {
    }

    public Bitmap getZoomOutBitmap() {
        return null;
    }
}
