/*
 * Reacts to the display lifecycle of one interstitial ad. On show, it reports the shown eCPM, adds
 * a bid float view over the activity's content when a business id is configured, and then notifies
 * the callback. On close, it removes that view and hands the wrapper back through onAdLoaded. The
 * activity comes from the shower that installed this listener, and the reported position depends
 * on the wrapper's fullScreen flag.
 */
package app.ad.interstitial

import android.widget.FrameLayout
import android.widget.TextView
import android.view.View
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.csxx.cleanmaster.R
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import app.report.ReportHelper
import ad.core.AdCallback
import ad.core.BidFloatViewAdder

/**
 * 插屏广告交互监听。
 */
internal class InterstitialInteractionListener(
    private val ad: TTFullScreenVideoAd,
    private val host: InterstitialAdShower,
    private val callback: AdCallback,
    private val wrapper: InterstitialAdWrapper
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onAdShow() {
        val cpm = ad.mediationManager?.showEcpm
        if (cpm != null) {
            val ecpm = ReportHelper.parseCpmValue(cpm.ecpm)
            // Both the eCPM report and the show event use Full for full-screen wrappers and
            // Interstitial otherwise. The loader here builds its wrappers with fullScreen = false.
            ReportHelper.reportCpm(cpm.sdkName ?: "", if (wrapper.fullScreen) ReportHelper.AdPosition.Full else ReportHelper.AdPosition.Interstitial, ecpm)
            ReportHelper.reportAdEvent(wrapper.sourceName, ReportHelper.AdEventType.AdShowed, cpm.sdkName ?: "", if (wrapper.fullScreen) ReportHelper.AdPosition.Full else ReportHelper.AdPosition.Interstitial, ecpm)
        }
        val activity = host.activity
        val businessId = AdConfigCache.getBusinessId()
        // An empty business id skips the float view, so onAdClose then finds nothing to remove.
        if (businessId.isNotEmpty()) {
            val rootView = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            val idAddition = BidFloatViewAdder(activity = activity, id = businessId, rootView = rootView)
            rootView.findViewById<View>(R.id.id_bid_float_view)
            idAddition.invoke()
        }
        // The callback's onAdShow runs whether or not a show eCPM was available.
        callback.onAdShow(wrapper, 0, 0)
    }

    override fun onAdVideoBarClick() = Unit

    override fun onAdClose() {
        val activity = host.activity
        //移除浮标
        val rootView = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
        // The view is looked up by id and removed only if present, so closing without a float view
        // leaves the layout unchanged.
        val exist = rootView.findViewById<TextView>(R.id.id_bid_float_view)
        exist?.let { rootView.removeView(it) }
        callback.onAdLoaded(wrapper)
    }

    override fun onVideoComplete() = Unit

    override fun onSkippedVideo() = Unit
}
