// Stand-in for the GroMore (CSJ mediation) SDK and its GDT adapter (not served): the GDT adapter's holders of banner, native and express ads and the adapter they report to.
package app.ads.callback;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

public class AdHolderGroup {
    public final Adapter adapter = new Adapter();

    /** The mediation adapter that is told of load results. */
    public static class Adapter {
        public boolean isClientBidding() {
            return false;
        }

        public boolean isMultiBidding() {
            return false;
        }

        public void notifyAdSuccess(Object holder, Function<SparseArray<Object>, Object> ad) {
        }

        public void notifyAdFailed(int code, String message) {
        }
    }

    /** Price and status shared by the holders. */
    public static class PricedHolder {
        private double cpm;
        private String cpmLevel;

        public double getCpm() {
            return cpm;
        }

        public void setCpm(double cpm) {
            this.cpm = cpm;
        }

        public void setCpmLevel(String cpmLevel) {
            this.cpmLevel = cpmLevel;
        }

        public Object queryStatus() {
            return null;
        }
    }

    public static class BannerAdHolder extends PricedHolder {
        public final AdHolderGroup group = new AdHolderGroup();
        public Function<SparseArray<Object>, Object> mGMAd;
        public boolean resultNotified;
        public UnifiedBannerView bannerView;
    }

    public static class NativeAdHolder extends PricedHolder {
        public Function<SparseArray<Object>, Object> mGMAd;
        public NativeUnifiedADData nativeAd;
    }

    public static class ExpressAdHolder extends PricedHolder {
        public NativeExpressADView expressView;
    }
}
