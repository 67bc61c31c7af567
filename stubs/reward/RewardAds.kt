// Stand-in for the in-house ad module (not served): its reward video types, loaders and renderers.
// The SDK reward video always loads; rendering shows it and closes it at once, and closing is what
// grants the reward (ExtendedAdListener.onClosed). Local (black-mode) reward videos come from the
// unserved ad server, so none loads.
package reward

import ad.core.AdLoader
import ad.core.AdRenderer
import ad.core.AdResult
import ad.core.CachedAd
import ad.core.ExtendedAdListener
import android.app.Activity
import java.util.UUID

interface RewardAd : CachedAd

class RewardAdImpl : RewardAd {
    override val cacheKey: String = UUID.randomUUID().toString()
    override fun destroy() = Unit
}

class LocalRewardAd(val videoBean: VideoBean) : RewardAd {
    class VideoBean(
        val videoUrl: String?,
        val jumpType: String?,
        val jumpUrl: String?,
        val imgUrl: String?,
    )

    override val cacheKey: String = UUID.randomUUID().toString()
    override fun destroy() = Unit
}

class RewardAdLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdResult = AdResult.Success(RewardAdImpl())
}

/** Loader of local reward videos. */
class RewardAdFetcher : AdLoader {
    override suspend fun loadAd(activity: Activity): AdResult = AdResult.Error(-1, "no local reward video")
}

class RewardAdRenderer(private val activity: Activity) : AdRenderer<RewardAd, ExtendedAdListener> {
    override fun render(ad: RewardAd, renderCallback: ExtendedAdListener) {
        renderCallback.onAdShow(ad, 0, 0)
        renderCallback.onClosed()
    }
}

/** Hands the reward listener to LocalRewardActivity. */
object RewardCallbackHolder {
    @JvmField
    var callback: ExtendedAdListener? = null
}

/** Listener told the result of a local reward video (0: given up). */
object RewardHolder {
    fun interface ResultListener {
        fun onResult(result: Int)
    }

    @JvmField
    var rewardListener: ResultListener? = null
}
