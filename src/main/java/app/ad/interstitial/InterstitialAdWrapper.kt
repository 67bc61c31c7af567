/*
 * Holds a loaded full-screen video ad for the cache. It is keyed by its source name, which the
 * loader sets to the request id, and destroy releases the ad's mediation manager.
 */
package app.ad.interstitial

import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import ad.core.CachedAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
/**
 * 插屏广告类型。
 */
internal class InterstitialAdWrapper(
    val ad: TTFullScreenVideoAd,
    val fullScreen: Boolean,
    val sourceName: String
) : CachedAd {
    override val cacheKey: String
        get() = sourceName

    override fun destroy() {
        ad.mediationManager?.destroy()
    }
}
