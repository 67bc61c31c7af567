/*
 * Entry points for feed, interstitial, reward and splash ads, which share one path. If the SDK is
 * not initialised, each stops at once and runs its finish or invalid callback. Otherwise it picks
 * local ads when AdConfigCache.isBlack() is true and SDK ads when it is false. It then takes the
 * newest pooled ad of the matching type from adPool, except on the SDK feed path, and loads a new
 * one in the process-wide scope if none is pooled. Each call builds a loader, a renderer and a
 * callback object; the renderer gets the ad and the callback, and the callback turns render events
 * into the caller's lambdas.
 */
package ad.core

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import es.dmoral.toasty.Toasty
import feed.render.FeedAdLoader
import feed.render.AdData
import feed.render.LocalFeedAdRenderer
import app.ad.interstitial.InterstitialAdLoader
import app.ad.interstitial.InterstitialAdShower
import app.ad.interstitial.InterstitialAdWrapper
import app.ad.interstitial.LocalInsertAd
import app.ad.interstitial.LocalInsertAdLauncher
import app.ad.interstitial.LocalInterstitialAdLoader
import java.util.WeakHashMap
import kotlinx.coroutines.launch
import app.feedback.AppLog
import ui.ad.RewardAdLauncher
import reward.LocalRewardAd
import reward.RewardAdFetcher
import reward.RewardAdImpl
import reward.RewardAdLoader
import reward.RewardAdRenderer
import splash.LocalSplashAd
import splash.LocalSplashAdLoader
import splash.LocalSplashRenderer
import splash.SplashAd
import splash.SplashAdContainerRenderer
import splash.SplashAdLoader

/**
 * Shared log tag; internal so other files of this package, such as the interstitial preload, log
 * under the same tag.
 */
internal const val TAG = "CJAdSdk.AdLoad"

/**
 * All state lives in this singleton. lifecycleScope is the process lifecycle's scope, created
 * lazily on first use, so loads outlive any single activity and resume on the main thread. adPool
 * is a plain ArrayList that the load methods read and trim and that preloading appends to.
 * pageReleaseMap holds its Activity keys weakly, so an entry does not keep a finished activity
 * alive.
 */
object AdLoaders {

    /* ---------------- 公共协程作用域 ---------------- */
    internal val lifecycleScope: LifecycleCoroutineScope by lazy { ProcessLifecycleOwner.get().lifecycleScope }

    /* ---------------- 广告池 ---------------- */
    @JvmField
    val adPool = ArrayList<CachedAd>()


    /* ---------------- 页面生命周期管理 ---------------- */
    @JvmField
    val pageReleaseMap = WeakHashMap<Activity, AdAutoRelease>()

    /**
     *  加载信息流广告
     */
    fun loadFeedAd(
        activity: Activity,
        adContainer: ViewGroup,
        onAdLoaded: (CachedAd) -> Unit = {},
        onAdShown: (CachedAd, width: Int, height: Int) -> Unit = { _, _, _ -> },
        onAdFinished: () -> Unit = {},
    ) {

        // 1. 检测sdk是否初始化，如果失效短路返回 - 初始化逻辑
        if (!AdSdk.isInit()) {
            // Without an initialised SDK nothing loads, but onAdFinished still runs so the
            // caller's flow ends.
            AppLog.logDebug(TAG, "Sdk is not init, just return. ")
            onAdFinished()
            return
        }

        // 2. 黑名单模式 - 加载本地信息流广告
        if (AdConfigCache.isBlack()) {
            AppLog.logDebug(
                TAG,
                "load local feed ad , isVip false, isBlack ${AdConfigCache.isBlack()}"
            )

            // 2.1 根据 activity 获取或创建 AdAutoRelease
            val release = pageReleaseMap[activity] ?: run {
                // One AdAutoRelease per activity is reused across feed loads; its release callback
                // removes its entry, so the next load on that activity builds a fresh one.
                val release = AdAutoRelease(activity) {
                    AppLog.logDebug(
                        "CJAdSdk.AdAutoRelease",
                        "${it::class.java.name} onRelease called, remove from autoReleaseMap"
                    )
                    pageReleaseMap.remove(it)
                }
                pageReleaseMap[activity] = release
                return@run release
            }

            val loader = FeedAdLoader()
            val renderer = LocalFeedAdRenderer(adContainer, activity)
            val callback = RenderingAdListener(onAdShown, release, onAdFinished)


            // 2.2 广告池取广告逻辑
            val firstAd = adPool.lastOrNull {
                it is AdData
            }
            // lastOrNull scans from the end, so this is the newest AdData: with a pool of [AdData
            // A, interstitial B, AdData C] it returns C and leaves A for a later call.
            if (firstAd != null) {
                AppLog.logDebug(TAG, "load ad success from adPool. ")
                onAdLoaded(firstAd as AdData)
                renderer.render(firstAd, callback)
                // The ad leaves the pool only after onAdLoaded and render return, so an exception
                // in either leaves it pooled; remove drops the first element equal to it.
                adPool.remove(firstAd)
            } else {
                // 2.3 广告池无广告，加载广告
                AppLog.logDebug(TAG, "start to load ad . ")
                // On an empty pool the load runs asynchronously, and this method returns before
                // any callback fires.
                loadAndRenderAd(loader, activity, onAdLoaded, renderer, callback, onAdFinished)
            }
        } else {

            // 3. 非黑名单模式，容器布局完成后再加载广告
            val loadCallback = FeedAdStarter(onAdLoaded, onAdShown, onAdFinished)

            // The SDK feed path needs a laid-out container; if layout has not happened yet, post
            // defers the start to a later UI-thread message. This path never reads adPool.
            if (adContainer.isLaidOut) {
                loadCallback.invoke(activity, adContainer)
            } else {
                adContainer.post {
                    loadCallback.invoke(activity, adContainer)
                }
            }
        }

    }


    /**
     *
     * 加载插屏广告
     * @param activity 用于加载广告的 activity
     * @param onAdLoaded 广告加载成功 回调
     * @param onAdShow 展示广告 回调
     * @param onAdFinished 广告结束 回调
     */
    fun loadInterstitialAd(
        activity: Activity,
        onAdLoaded: (CachedAd) -> Unit = {},
        onAdShow: () -> Unit = {},
        onAdFinished: () -> Unit = {},
    ) {
        // Interstitials follow the feed flow, but their SDK path also takes pooled
        // InterstitialAdWrapper ads, which preloadInterstitialCoroutine supplies.
        if (!AdSdk.isInit()) {
            AppLog.logDebug(TAG, "Sdk is not init, just return. ")
            onAdFinished()
            return
        }
        if (AdConfigCache.isBlack()) {
            AppLog.logDebug(
                TAG,
                "in black mode, start to load local InterstitialAd"
            )

            val loader = LocalInterstitialAdLoader()
            val renderer = LocalInsertAdLauncher(activity)
            val callback = SimpleAdListener(onAdShow, onAdFinished)

            val firstAd = adPool.lastOrNull {
                it is LocalInsertAd
            }
            if (firstAd != null) {
                AppLog.logDebug(TAG, "load ad success from adPool. ")
                onAdLoaded(firstAd as LocalInsertAd)
                renderer.render(firstAd, callback)
                adPool.remove(firstAd)
            } else {
                AppLog.logDebug(TAG, "start to load ad . ")
                // 加载广告
                loadAndRenderAd(loader, activity, onAdLoaded, renderer, callback, onAdFinished)
            }
        } else {
            val loader = InterstitialAdLoader()
            val renderer = InterstitialAdShower(activity)
            val callback = ActivityAdListener(activity, onAdShow, onAdFinished)

            val firstAd = adPool.lastOrNull {
                it is InterstitialAdWrapper
            }
            if (firstAd != null) {
                AppLog.logDebug(TAG, "load ad success from adPool. ")
                onAdLoaded(firstAd as InterstitialAdWrapper)
                renderer.render(firstAd, callback)
                adPool.remove(firstAd)
            } else {
                AppLog.logDebug(TAG, "start to load ad . ")
                loadAndRenderAd(loader, activity, onAdLoaded, renderer, callback, onAdFinished)
            }
        }


    }


    /**
     * 加载激励视频广告
     *
     */
    fun loadRewardAd(
        activity: Activity,
        onAdShow: () -> Unit = {},
        onReward: () -> Unit = {},
        onInvalid: (error: Int) -> Unit = {}
    ) {

        // An uninitialised SDK is reported through onInvalid with code 0, since this method has no
        // finish callback.
        if (!AdSdk.isInit()) {
            AppLog.logDebug(TAG, "Sdk is not init, just return. ")
            onInvalid(0)
            return
        }

        if (AdConfigCache.isBlack()) {
            AppLog.logDebug(
                TAG, "Ad will not load, isVip false, isBlack ${AdConfigCache.isBlack()}"
            )

            val loader = RewardAdFetcher()
            val renderer = RewardAdLauncher(activity)
            val callback = RewardAdListener(onReward, onInvalid)

            // Reward ads skip onAdLoaded: neither branch reports the chosen ad to the caller
            // before rendering.
            val firstAd = adPool.lastOrNull {
                it is LocalRewardAd
            }
            if (firstAd != null) {
                AppLog.logDebug(TAG, "load ad success from adPool. ")
                renderer.render(firstAd as LocalRewardAd, callback)
                adPool.remove(firstAd)
            } else {
                AppLog.logDebug(TAG, "start to load ad . ")
                // Reward loading goes through rewardAdLoadCoroutine instead of loadAndRenderAd, so
                // onReward and onInvalid reach the load step directly.
                lifecycleScope.launch {
                    // 加载广告
                    rewardAdLoadCoroutine(loader, activity, renderer, callback, onReward, onInvalid)
                }
            }

        } else {
            val loader = RewardAdLoader()
            val renderer = RewardAdRenderer(activity)
            val callback = RewardCallbackImpl(activity, onAdShow, onReward, onInvalid)

            val firstAd = adPool.lastOrNull {
                it is RewardAdImpl
            }
            if (firstAd != null) {
                AppLog.logDebug(TAG, "load ad success from adPool. ")
                renderer.render(firstAd as RewardAdImpl, callback)
                adPool.remove(firstAd)
            } else {
                AppLog.logDebug(TAG, "start to load ad . ")
                // The load runs in the process-wide scope, so leaving the activity does not cancel
                // it, while the renderer still holds that activity.
                lifecycleScope.launch {
                    // 加载广告
                    loadAndRenderRewardAd(loader, activity, renderer, callback, onReward, onInvalid)
                }
            }
        }
    }


    /**
     *
     * 加载开屏广告
     * @param activity 用于加载广告的 activity
     * @param adContainer 开屏广告容器
     * @param onAdLoaded 广告加载成功 回调
     * @param onAdShow 展示广告 回调
     * @param onAdClose 广告结束 回调
     */
    fun startSplashAd(
        activity: Activity,
        adContainer: FrameLayout,
        backgroundTransparent: Boolean = false,
        onAdLoaded: (CachedAd) -> Unit,
        onAdShow: () -> Unit = {},
        onAdClose: () -> Unit = {},
    ) {
        // onAdClose doubles as the finish callback: it runs when the SDK is not initialised and
        // when loading fails.
        if (!AdSdk.isInit()) {
            AppLog.logDebug(TAG, "Sdk is not init, just return. ")
            onAdClose()
            return
        }

        if (AdConfigCache.isBlack()) {
            AppLog.logDebug(
                TAG,
                "in black mode, start to load local SplashAd"
            )
            // The local splash path ignores backgroundTransparent; only SplashAdLoader below
            // receives it, together with the container.
            val loader = LocalSplashAdLoader()
            val renderer = LocalSplashRenderer(activity, adContainer)
            val callback = LoadCallbackImpl(activity, onAdShow, onAdClose)

            val firstAd = adPool.lastOrNull {
                it is LocalSplashAd
            }
            if (firstAd != null) {
                AppLog.logDebug(TAG, "load ad success from adPool. ")
                onAdLoaded(firstAd as LocalSplashAd)
                renderer.render(firstAd, callback)
                adPool.remove(firstAd)
            } else {
                AppLog.logDebug(TAG, "start to load ad . ")
                // 加载广告
                loadAndRenderAd(loader, activity, onAdLoaded, renderer, callback, onAdClose)
            }
        } else {
            val loader = SplashAdLoader(backgroundTransparent, adContainer)
            val renderer = SplashAdContainerRenderer(adContainer)
            val callback = SplashCallbackImpl(activity, onAdShow, onAdClose)

            val firstAd = adPool.lastOrNull {
                it is SplashAd
            }
            if (firstAd != null) {
                AppLog.logDebug(TAG, "load ad success from adPool. ")
                onAdLoaded(firstAd as SplashAd)
                renderer.render(firstAd, callback)
                adPool.remove(firstAd)
            } else {
                AppLog.logDebug(TAG, "start to load ad . ")
                // 加载广告
                loadAndRenderAd(loader, activity, onAdLoaded, renderer, callback, onAdClose)
            }
        }
    }

    /**
     * runOnUiThread lets this be called from any thread; on the UI thread it runs at once,
     * otherwise it is posted.
     */
    fun showToastOnUi(activity: Activity, msg: String) {
        activity.runOnUiThread {
            Toasty.error(activity, msg, Toast.LENGTH_SHORT, true).show()
        }
    }

    /**
     * 加载广告：成功则回调 onAdLoaded 并渲染，失败则回调 onAdFinished
     */
    private inline fun <reified AD : CachedAd, C : AdCallback> loadAndRenderAd(
        loader: AdLoader,
        activity: Activity,
        crossinline onAdLoaded: (AD) -> Unit,
        renderer: AdRenderer<AD, C>,
        callback: C,
        crossinline onAdFinished: () -> Unit,
    ) {
        // launch returns at once; loadAd suspends, and the lambdas run on the lifecycle scope's
        // main dispatcher.
        lifecycleScope.launch {
            val result = loader.loadAd(activity)
            // Only Success and Error are handled; any other result calls neither callback.
            if (result is AdResult.Success<*>) {
                // AD is reified, so this cast is checked at runtime: the loader must return the
                // type the renderer takes, or a ClassCastException is thrown.
                val ad = result.ad as AD
                onAdLoaded(ad)
                renderer.render(ad, callback)
            } else if (result is AdResult.Error) {
                onAdFinished()
            }
        }
    }

}
