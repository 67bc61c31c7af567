/*
 * Produces a local insert ad instead of a network ad. It first checks a gate in the loop-play
 * cache, then fetches a payload through the config loader and wraps its data in a LocalInsertAd. A
 * closed gate or a failed fetch is returned as an AdResult.Error rather than thrown.
 */
package app.ad.interstitial

import android.app.Activity
import androidx.annotation.RestrictTo
import app.feedback.AppLog
import app.report.ConfigLoaderHolder
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import outcome.LoadOutcome
import ad.core.AdLoader
import ad.core.AdResult

@RestrictTo(RestrictTo.Scope.LIBRARY)
/**
 * 本地随机插屏广告。
 */
internal class LocalInterstitialAdLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdResult {
        val tag = "CJAdSdk.AdLoad.Feed"
        // 处理canLoadLocalInsert
        if (!AdLoopPlayCache.canLoadLocalInsert()) {
            AppLog.logDebug(tag, "local insert ad can not load this time. skip.")
            return AdResult.Error(200, "local insert ad can not load this time. skip.")
        }
        AppLog.logDebug(tag, "start to local random insert ad.")
        // The LoadOutcome returned here decides the result: Success data becomes the ad, and
        // Failure's message becomes the error message.
        val remote = ConfigLoaderHolder.getLoader().uploadPayload()
        return when (remote) {
            is LoadOutcome.Success -> {
                AppLog.logDebug(tag, "local random insert ad load success.")
                AdResult.Success(LocalInsertAd(remote.data))
            }
            is LoadOutcome.Failure -> {
                AppLog.logDebug(tag, "local random random insert ad load failed, code ${remote.error.code}, message ${remote.error.message}")
                AdResult.Error(-5, remote.error.message)
            }
            else -> throw IllegalStateException("should not reached.")
        }
    }
}
