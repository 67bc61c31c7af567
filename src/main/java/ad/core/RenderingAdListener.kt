/*
 * Forwards ad events to lambdas while keeping the AdAutoRelease registry in step. A shown ad is
 * reported to onRender and then added, and onAdLoaded calls onClosed and then removes the ad.
 */
package ad.core

class RenderingAdListener(
    val onRender: (ad: CachedAd, width: Int, height: Int) -> Unit,
    val callback: AdAutoRelease,
    val onClosed: () -> Unit,
) : AdCallback {
    override fun onAdShowFail(code: Int, reason: String?) {
        super.onAdShowFail(code, reason)
    }

    override fun onAdLoaded(ad: CachedAd) {
        onClosed.invoke()
        callback.removeAd(ad)
    }

    override fun onAdShow(ad: CachedAd, width: Int, height: Int) {
        onRender.invoke(ad, width, height)
        callback.addAd(ad)
    }

}
