// Stand-in for the GDT / Tencent Ads SDK com.qq.e (not served): an interstitial ad. It is never valid and shows nothing.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {
    public boolean isValid() {
        return false;
    }

    public void show(Activity activity) {
    }

    public void destroy() {
    }
}
