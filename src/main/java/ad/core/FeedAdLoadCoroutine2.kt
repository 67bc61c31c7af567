/*
 * Suspends on one feed ad load, then either hands the ad to onLoaded and renders it with the
 * listener, or calls onEmpty on an error result.
 */
package ad.core

import android.app.Activity
import feed.render.AdData
import feed.render.FeedAdLoader
import feed.render.LocalFeedAdRenderer

suspend fun feedAdLoadCoroutine2(
    loader: FeedAdLoader,
    activity: Activity,
    onLoaded: (ad: AdData) -> Unit,
    renderer: LocalFeedAdRenderer,
    listener: RenderingAdListener,
    onEmpty: () -> Unit,
): Unit {
    val result = loader.loadAd(activity)
    if (result is AdResult.Success<*>) {
        // The cast is unchecked, so a Success carrying anything other than AdData throws
        // ClassCastException.
        val ad = result.ad as AdData
        onLoaded.invoke(ad)
        renderer.render(ad, listener)
    } else if (result is AdResult.Error) {
        onEmpty.invoke()
    }
}
