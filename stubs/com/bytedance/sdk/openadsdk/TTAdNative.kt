// Stand-in for the Pangle/GroMore ad SDK com.bytedance.sdk.openadsdk (not served): the ad loader. A full-screen video always loads and is cached at once.
package com.bytedance.sdk.openadsdk

class TTAdNative {

    interface FullScreenVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd)
        fun onFullScreenVideoCached()
        fun onFullScreenVideoCached(ad: TTFullScreenVideoAd)
    }

    fun loadFullScreenVideoAd(adSlot: AdSlot, listener: FullScreenVideoAdListener) {
        val ad = TTFullScreenVideoAd()
        listener.onFullScreenVideoAdLoad(ad)
        listener.onFullScreenVideoCached()
        listener.onFullScreenVideoCached(ad)
    }
}
