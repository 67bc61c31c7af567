/*
 * Keeps the ads bound to one host Activity and frees them when that Activity is destroyed.
 * Construction subscribes the holder to the application's lifecycle callbacks. addAd and removeAd
 * edit a map keyed by cacheKey. When the host's onActivityDestroyed arrives, every stored ad is
 * destroyed, the map is emptied, the callbacks are unregistered and onRelease receives the host.
 */
package ad.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.feedback.AppLog
import com.ralterix.android.ad.core.AdSdk

/**
 * 缓存宿主 Activity 的广告对象
 *
 * @property host Activity
 */
class AdAutoRelease(private val host: Activity, private val onRelease: (Activity) -> Unit) :
    Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by CachedAd.cacheKey, so adding a second ad with an existing key replaces the earlier
     * entry in the map.
     */
    private val adCache = HashMap<String, CachedAd>()

    init {
        // The callbacks fire for every Activity in the application, which is why each override
        // first compares the activity with host.
        host.application.registerActivityLifecycleCallbacks(this)
    }

    /////////////////////////////////////////////
    // Section: Public 方法

    /**
     * 添加一条缓存
     *
     */
    fun addAd(ad: CachedAd) {
        AppLog.logDebug(TAG, "add ad ${ad.cacheKey} to adCache , host ${host.javaClass.name}")
        adCache[ad.cacheKey] = ad
    }

    /**
     * 移除一条缓存
     *
     */
    fun removeAd(ad: CachedAd) {
        AppLog.logDebug(TAG, "remove ad ${ad.cacheKey} , host ${host.javaClass.name}")
        adCache.remove(ad.cacheKey)
    }


    /////////////////////////////////////////////
    // Section: Activity 生命周期回调

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        if (activity == host) {
            AdSdk.debug
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity == host) {
            AdSdk.debug
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == host) {
            AdSdk.debug
            // The host is gone: free its ads, stop listening and let the owner drop this holder.
            adCache.values.forEach { it.destroy() }
            adCache.clear()
            // Unregistering here means this holder gets no more lifecycle events once its host is
            // gone.
            host.application.unregisterActivityLifecycleCallbacks(this)
            onRelease(host)
        }
    }

    companion object {

        private const val TAG = "CJAdSdk.AdAutoRelease"

    }

}
