/*
 * Starts a feed ad inside a container. It works out the ad width, gets or creates the activity's
 * AdAutoRelease, and renders either a FeedAdImpl already held in AdLoaders.adPool or one loaded in
 * AdLoaders.lifecycleScope. onAdReady is always called before rendering, and FeedAdBridge connects
 * onRender, onNoAd and the release holder to the renderer. A load error calls onNoAd directly.
 */
package ad.core

import android.app.Activity
import android.view.ViewGroup
import app.feedback.AppLog
import feed.render.FeedAdImpl
import feed.render.FeedAdRenderer
import feed.render.FeedAdRequest
import kotlinx.coroutines.launch

/**
 * Starts feed ad requests, wiring loader, renderer, and auto-release callbacks.
 */
internal class FeedAdStarter(
    private val onAdReady: (CachedAd) -> Unit,
    private val onRender: (CachedAd, Int, Int) -> Unit,
    private val onNoAd: () -> Unit
) : (Activity, ViewGroup) -> Unit {

    override fun invoke(activity: Activity, adContainer: ViewGroup) {
        // Subtracts paddingStart and paddingEnd, so width 1080 with 24 px of each gives 1032.
        val realAdWidth = adContainer.width - adContainer.paddingStart -
            adContainer.paddingEnd
        // Falls back to the screen width when the container is not laid out yet or its padding
        // takes all of its width, e.g. width 0 before layout.
        val adWidth =
            if (realAdWidth > 0) {
                realAdWidth
            } else {
                activity.resources.displayMetrics.widthPixels
            }
        AppLog.logDebug(
            "CJAdSdk.AdLoad.Feed",
            "startFeedAd calculated width $adWidth, screenWidth = ${activity.resources.displayMetrics.widthPixels}"
        )
        // There is one AdAutoRelease per activity; its onRelease callback removes the entry it is
        // given from the map, so a later call builds a new one.
        val adAutoRelease = AdLoaders.pageReleaseMap.getOrPut(activity) {
            AdAutoRelease(
                activity,
                onRelease = { AdLoaders.pageReleaseMap.remove(it) }
            )
        }

        val feedAdLoader = FeedAdRequest(adWidth)
        val adFeedRender = FeedAdRenderer(adContainer, activity)
        val feedBridge = FeedAdBridge(
            showCallback = onRender,
            adPoolHolder = adAutoRelease,
            closeCallback = onNoAd
        )
        // The newest pooled FeedAdImpl is used, and it is removed from the pool only after render
        // returns.
        val readyAd = AdLoaders.adPool.findLast { it is FeedAdImpl }
        if (readyAd != null) {
            AppLog.logDebug("CJAdSdk.AdLoad", "load ad success from adPool. ")
            readyAd as FeedAdImpl
            onAdReady(readyAd)
            adFeedRender.render(readyAd, feedBridge)
            AdLoaders.adPool.remove(readyAd)
        } else {
            AppLog.logDebug("CJAdSdk.AdLoad", "start to load ad . ")
            // Loading runs in AdLoaders.lifecycleScope, not in a scope tied to this activity.
            AdLoaders.lifecycleScope.launch {
                when (val adResult = feedAdLoader.loadAd(activity)) {
                    is AdResult.Success<*> -> {
                        val feedAd = adResult.ad as FeedAdImpl
                        onAdReady(feedAd)
                        adFeedRender.render(feedAd, feedBridge)
                    }

                    is AdResult.Error -> {
                        onNoAd()
                    }
                }
            }
        }
    }

}
