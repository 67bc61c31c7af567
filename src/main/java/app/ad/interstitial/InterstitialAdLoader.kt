/*
 * Loads one full-screen video ad through the TTAdSdk ad SDK and turns its callback-based load into
 * a suspending call that returns an AdResult. loadAd builds the mediation slot and the ad slot,
 * then gives a private listener the suspended continuation. The listener resumes the caller with
 * an error from onError, or with a success wrapping the ad once the video is cached. Outcomes are
 * logged and reported under a fresh request id. Only finishing the load, without caching, does not
 * resume the caller.
 */
package app.ad.interstitial

import android.app.Activity
import androidx.annotation.RestrictTo
import app.feedback.AppLog
import app.report.ReportHelper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.ralterix.android.ad.core.AdSdk
import ad.core.AdLoader
import ad.core.AdResult
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@RestrictTo(RestrictTo.Scope.LIBRARY)
/**
 * 插屏广告加载器
 */
internal class InterstitialAdLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdResult {
        // A fresh UUID per call ties together this load's log lines, its reported events and the
        // wrapper's cache key.
        val requestId = UUID.randomUUID().toString()
        val tag = "CJAdSdk.AdLoad.Insert"
        AppLog.logDebug(tag, "start to load interstitialAd , requestId ${requestId}.")
        // The caller stays suspended until the listener resumes the continuation. If the SDK never
        // calls back, this call never returns.
        return suspendCoroutine { continuation ->
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            // The slot code id comes from the configured user repository. AdConstantsProvider
            // implements getStringSix with a fixed constant.
            val id = AdSdk.getConfig().userRepository.getStringSix()
            val mediationAdSlot = MediationAdSlot.Builder()
                .setMuted(false)
                .setVolume(1f)
                .setBidNotify(true)
                .build()
            val adSlot = AdSlot.Builder()
                .setCodeId(id)
                .setOrientation(1)
                .setMediationAdSlot(mediationAdSlot)
                .build()
            // The listener owns the continuation, so every resume of the caller happens inside its
            // callbacks and not here.
            ttAdNative.loadFullScreenVideoAd(adSlot, InterstitialLoadListener(tag, requestId, this, continuation))
        }
    }

    private class InterstitialLoadListener(
        private val tag: String,
        private val requestId: String,
        private val host: InterstitialAdLoader,
        private val continuation: Continuation<AdResult>
    ) : TTAdNative.FullScreenVideoAdListener {
        override fun onError(code: Int, message: String?) {
            AppLog.logWarning(tag, "interstitialAd load failed, requestId ${requestId}, code ${code}, message ${message}")
            ReportHelper.reportAdEvent(
                requestId,
                ReportHelper.AdEventType.AdError,
                adPosition = ReportHelper.AdPosition.Interstitial,
                errorCode = code.toString()
            )
            // A failed load resumes the caller with an error result instead of throwing. The SDK
            // code only appears in the log and the report, not in the result.
            continuation.resume(AdResult.Error(-6, message))
        }

        /**
         * This callback only logs. Success waits for the cache callback, so the caller never
         * receives an ad whose video is not cached yet.
         */
        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
            AppLog.logDebug(tag, "interstitialAd onFullScreenVideoAdLoad, requestId ${requestId}")
        }

        override fun onFullScreenVideoCached() = Unit

        /**
         * This is the success path. The AdLoaded event is sent only when the mediation manager
         * exposes a best eCPM, but the wrapper is returned either way.
         */
        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
            AppLog.logDebug(tag, "interstitialAd onFullScreenVideoCached, load success. requestId ${requestId}")
            val cpm = ad.mediationManager?.bestEcpm
            if (cpm != null) {
                val ecpm = ReportHelper.parseCpmValue(cpm.ecpm)
                ReportHelper.reportAdEvent(
                    requestId,
                    ReportHelper.AdEventType.AdLoaded,
                    cpm.sdkName ?: "",
                    ReportHelper.AdPosition.Interstitial,
                    ecpm
                )
            }
            // With fullScreen = false, the interaction listener reports this ad under the
            // Interstitial position. The request id becomes both the cache key and the source name
            // used by later show events.
            val wrapper = InterstitialAdWrapper(
                ad = ad,
                fullScreen = false,
                sourceName = requestId
            )
            continuation.resume(AdResult.Success(wrapper))
        }
    }
}
