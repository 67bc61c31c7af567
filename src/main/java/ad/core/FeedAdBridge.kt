package ad.core

/**
 * Forwards AdCallback events to the given functions and the auto-release holder.
 */
internal class FeedAdBridge(
    private val showCallback: (CachedAd, Int, Int) -> Unit,
    private val adPoolHolder: AdAutoRelease,
    private val closeCallback: () -> Unit
) : AdCallback {

    /**
     * Runs the close callback first, then removes the ad from the auto-release holder.
     */
    override fun onAdLoaded(ad: CachedAd) {
        closeCallback()
        // Shown ads are added to the holder here, and onAdLoaded removes them again.
        adPoolHolder.removeAd(ad)
    }

    override fun onAdShow(ad: CachedAd, type: Int, scene: Int) {
        showCallback(ad, type, scene)
        adPoolHolder.addAd(ad)
    }
}
