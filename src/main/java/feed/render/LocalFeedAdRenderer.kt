/*
 * Shows a cached feed ad inside the given container using a fixed layout plus a template view.
 * Rendering wires the click listeners first, then starts a coroutine that downloads two images at
 * the same time off the main thread. Back on the main thread it replaces the container's contents,
 * shows both images and adds the template view. It reports the show after a short delay. If
 * anything inside the coroutine throws, the error is only logged, the container is left as it was
 * and no show is reported.
 */
package feed.render

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.feedback.AppLog
import app.feedback.Logger
import app.feedback.ScreenUtil
import com.csxx.cleanmaster.R
import ad.core.AdCallback
import ad.core.AdRenderer
import com.ralterix.android.ad.core.AdSdk
import ad.core.CachedAd
import feedtemplate.FeedViewBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * 本地信息流广告渲染──通过模板文件渲染
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalFeedAdRenderer(
    private val adContainer: ViewGroup,
    private val activity: Activity
) : AdRenderer<CachedAd, AdCallback> {

    /**
     * Created on first render from the process-wide lifecycle, so the download coroutine is not
     * bound to the passed activity's lifecycle.
     */
    private val scope: LifecycleCoroutineScope by lazy {
        ProcessLifecycleOwner.get().lifecycleScope
    }

    override fun render(ad: CachedAd, callback: AdCallback) {
        // Unchecked cast outside the try block: a CachedAd that is not AdData throws here, before
        // any view is inflated.
        val adData = ad as AdData
        val feedAdBean = adData.feedBean

        // 加载模板布局
        val layout =
            LayoutInflater.from(activity).inflate(R.layout.fragment_local_feed, null)
        val ivImage01 = layout.findViewById<ImageView>(R.id.iv_1)
        val ivImage02 = layout.findViewById<ImageView>(R.id.iv_2)
        val layoutTemplate = layout.findViewById<FrameLayout>(R.id.layout_template)
        val ivClose = layout.findViewById<View>(R.id.iv_close)

        // The whole inflated layout is the click target and reports the same adData object.
        layout.setOnClickListener { callback.onAdClicked(adData) };    //  点击广告方图
        ivClose.setOnClickListener { callback.onAdLoaded(adData) };      //  点击 × 关闭


        // Started on Main so that every view change after the awaits happens on the UI thread.
        scope.launch(Dispatchers.Main) {
            // Both async blocks are started before either is awaited, so the two downloads
            // overlap.
            val bitmapDeferred1 = async(Dispatchers.IO) {
                // 从网络加载图片
                AdSdk.imageLoader().loadBitmap(activity, feedAdBean.topUrl)
            }
            val bitmapDeferred2 = async(Dispatchers.IO) {
                // 从网络加载图片
                AdSdk.imageLoader().loadBitmap(activity, feedAdBean.url)
            }

            try {
                AppLog.logDebug("CJAdSdk.AdLoad.Feed", "start to download images from FeedAdBean.")
                // Results come back in argument order, so index 0 is the topUrl image and index 1
                // is the url image; if either download throws, control jumps to the catch block.
                val bitmaps = awaitAll(bitmapDeferred1, bitmapDeferred2)
                AppLog.logDebug(
                    "CJAdSdk.AdLoad.Feed",
                    "download images from FeedAdBean completed ."
                )
                // The container is cleared and made visible only after both images have arrived,
                // so the old content stays in place during the download.
                adContainer.visibility = View.VISIBLE
                adContainer.removeAllViews()

                ScreenUtil.fitToScreen(layout)
                adContainer.addView(layout)

                // isGif is true only when the URL is non-null and ends in ".gif"; for example
                // "a.gif" gives true, while null gives false.
                AdSdk.imageLoader().displayBitmap(
                    bitmaps.getOrNull(0), ivImage01,
                    isGif = feedAdBean.topUrl?.endsWith(".gif") == true,
                )
                AdSdk.imageLoader().displayBitmap(
                    bitmaps.getOrNull(1), ivImage02,
                    isGif = feedAdBean.url?.endsWith(".gif") == true,
                )

                val layoutRes = feedAdBean.layoutRes
                val builder = FeedViewBuilder()
                // bind runs after inflate, and also passes the inflated view through unchanged to
                // be added to the template slot.
                val templateView = builder.inflate(LayoutInflater.from(activity), layoutRes)
                    .also {
                        builder.bind(activity, feedAdBean)
                    }
                layoutTemplate.addView(templateView)


                // The width and height are read when the delayed task runs, 350 ms later on the
                // container's thread, rather than at add time, when the layout pass may not have
                // run yet.
                val delayMillis = 350L
                adContainer.postDelayed(
                    { callback.onAdShow(adData, adContainer.width, adContainer.height) },
                    delayMillis
                )

            } catch (e: Exception) {
                // The failure is only logged; no callback method is invoked for it.
                Logger.forest.setExplicitTag("CJAdSdk.AdLoad.Feed")
                Logger.forest.logThrowable(e)
            }
        }
    }


}
