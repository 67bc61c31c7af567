/*
 * Loads a reward ad. On success the ad is rendered with the callback. An error result goes to one
 * of two lambdas depending on its code.
 */
package ad.core

import android.app.Activity
import reward.RewardAd
import reward.RewardAdLoader
import reward.RewardAdRenderer

internal suspend fun loadAndRenderRewardAd(
    adLoader: RewardAdLoader,
    activity: Activity,
    adRequest: RewardAdRenderer,
    callback: RewardCallbackImpl,
    loadSuccess: () -> Unit,
    loadFail: (errorCode: Int) -> Unit,
) {
    when (val result = adLoader.loadAd(activity)) {
        is AdResult.Success<*> -> {
            val ad: RewardAd = result.ad as RewardAd
            adRequest.render(ad, callback)
        }

        is AdResult.Error -> {
            val errorCode = result.code
            // Code 200 counts as success even inside an Error. For example, Error(200, null) calls
            // loadSuccess, while Error(404, "x") calls loadFail(404).
            if (errorCode == 200) {
                loadSuccess()
            } else {
                loadFail(result.code)
            }
        }
    }
}
