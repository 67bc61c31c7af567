// Stand-in for the in-house ad module (not served): its splash ad types, loaders and renderers.
// The SDK splash always loads; rendering shows the ad and closes it at once, so the splash goes on.
// Local (black-mode) splash ads come from the unserved ad server, so none loads.
package splash

import ad.core.AdCallback
import ad.core.AdLoader
import ad.core.AdRenderer
import ad.core.AdResult
import ad.core.CachedAd
import android.app.Activity
import android.widget.FrameLayout
import java.util.UUID

class SplashAd : CachedAd {
    override val cacheKey: String = UUID.randomUUID().toString()
    override fun destroy() = Unit
}

class LocalSplashAd : CachedAd {
    override val cacheKey: String = UUID.randomUUID().toString()
    override fun destroy() = Unit
}

class SplashAdLoader(private val backgroundTransparent: Boolean, private val container: FrameLayout) : AdLoader {
    override suspend fun loadAd(activity: Activity): AdResult = AdResult.Success(SplashAd())
}

class LocalSplashAdLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdResult = AdResult.Error(-1, "no local splash ad")
}

class SplashAdContainerRenderer(private val container: FrameLayout) : AdRenderer<CachedAd, AdCallback> {
    override fun render(ad: CachedAd, renderCallback: AdCallback) {
        renderCallback.onAdShow(ad, container.width, container.height)
        renderCallback.onAdLoaded(ad)
    }
}

class LocalSplashRenderer(val activity: Activity, private val container: FrameLayout) : AdRenderer<CachedAd, AdCallback> {
    override fun render(ad: CachedAd, renderCallback: AdCallback) {
        renderCallback.onAdShow(ad, container.width, container.height)
        renderCallback.onAdLoaded(ad)
    }
}
