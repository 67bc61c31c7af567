package ad.core

import androidx.annotation.RestrictTo
import app.feedback.Logger

/**
 * 广告生命周期回调接口
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdCallback {
    /**
     * Called when the ad is over: closed, or not shown at all. Every implementation ends its flow here.
     */
    fun onAdLoaded(ad: CachedAd)

    /**
     * 广告展示 回调
     */
    fun onAdShow(ad: CachedAd, width: Int, height: Int) = AdCallbackDefaults.logAdShow(ad, width, height)

    /**
     * 广告展示失败 回调
     * @param code 错误码
     * @param message 错误信息
     */
    fun onAdShowFail(code: Int, message: String?) = AdCallbackDefaults.logAdShowFail(code, message)

    /**
     * 广告被点击 回调
     */
    fun onAdClicked(ad: CachedAd?) = AdCallbackDefaults.logAdClicked(ad)

    /**
     *  适配时，如果有和默认回来同功能的，则调用来方便日志打印。
     */
    object AdCallbackDefaults {
        // Shared logging for adapters. The ad argument is accepted for signature parity but never
        // logged.
        fun logAdClicked(ad: CachedAd?) {
            Logger.forest.info("AdCallback onAdClicked ")
        }

        fun logAdShowFail(code: Int, message: String?) {
            Logger.forest.info("AdCallback onAdShowFail code $code, message $message")
        }

        fun logAdShow(ad: CachedAd, width: Int, height: Int) {
            Logger.forest.info("AdCallback onAdShow width $width , height $height")
        }
    }

}
