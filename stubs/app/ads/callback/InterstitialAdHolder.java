// Stand-in for the GroMore (CSJ mediation) SDK and its GDT adapter (not served): the GDT adapter's holder of an interstitial ad.
package app.ads.callback;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialAdHolder {
    public UnifiedInterstitialAD interstitialAd;
}
