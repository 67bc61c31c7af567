/*
 * Loads a local splash ad and, on success, passes it first to renderAd and then to the renderer
 * together with the callback. On any load error only fail is called.
 */
package ad.core

import android.app.Activity
import splash.LocalSplashAd
import splash.LocalSplashAdLoader
import splash.LocalSplashRenderer

internal suspend fun loadAndRenderLocalSplashAd(
    adLoader: LocalSplashAdLoader,
    activity: Activity,
    renderAd: (splashAd: LocalSplashAd) -> Unit,
    adRequest: LocalSplashRenderer,
    callback: LoadCallbackImpl,
    fail: () -> Unit,
) {
    when (val result = adLoader.loadAd(activity)) {
        is AdResult.Success<*> -> {
            // The cast throws ClassCastException if the loader reports success with a CachedAd
            // that is not a LocalSplashAd.
            val splashAd: LocalSplashAd = result.ad as LocalSplashAd
            renderAd(splashAd)
            adRequest.render(splashAd, callback)
        }

        is AdResult.Error -> {
            fail()
        }
    }
}
