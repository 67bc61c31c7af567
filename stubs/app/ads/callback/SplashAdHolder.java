// Stand-in for the GroMore (CSJ mediation) SDK and its GDT adapter (not served): the GDT adapter's holder of a splash ad.
package app.ads.callback;

import com.qq.e.ads.splash.SplashAD;

public class SplashAdHolder extends AdHolderGroup.PricedHolder {
    public SplashAD splashAd;
}
