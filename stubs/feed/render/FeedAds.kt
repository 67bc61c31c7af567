// Stand-in for the in-house ad module (not served): its feed ad types, loaders and renderer.
// The SDK feed ad always loads; rendering fills the container with a plain view built in code and
// reports the show. Local (black-mode) feed ads come from the unserved ad server, so none loads.
package feed.render

import ad.core.AdCallback
import ad.core.AdLoader
import ad.core.AdRenderer
import ad.core.AdResult
import ad.core.CachedAd
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.UUID

class FeedAdImpl : CachedAd {
    override val cacheKey: String = UUID.randomUUID().toString()
    override fun destroy() = Unit
}

/** A local feed ad and the template data it shows. */
class AdData(val feedBean: FeedBean) : CachedAd {
    class FeedBean(
        val topUrl: String?,
        val url: String?,
        val layoutRes: String?,
    )

    override val cacheKey: String = UUID.randomUUID().toString()
    override fun destroy() = Unit
}

class FeedAdRequest(private val width: Int) : AdLoader {
    override suspend fun loadAd(activity: Activity): AdResult = AdResult.Success(FeedAdImpl())
}

class FeedAdLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdResult = AdResult.Error(-1, "no local feed ad")
}

class FeedAdRenderer(private val adContainer: ViewGroup, private val activity: Activity) : AdRenderer<CachedAd, AdCallback> {
    override fun render(ad: CachedAd, renderCallback: AdCallback) {
        val view = TextView(activity)
        view.text = "AD"
        view.gravity = Gravity.CENTER
        adContainer.visibility = View.VISIBLE
        adContainer.removeAllViews()
        adContainer.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        adContainer.post { renderCallback.onAdShow(ad, view.width, view.height) }
    }
}
