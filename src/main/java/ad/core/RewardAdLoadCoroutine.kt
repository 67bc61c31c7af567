/*
 * Suspends on one reward ad fetch. A loaded RewardAd is shown through the launcher with the given
 * listener, while an error result is resolved here by its code rather than through the listener.
 */
package ad.core

import android.app.Activity
import reward.RewardAd
import reward.RewardAdFetcher
import ui.ad.RewardAdLauncher

suspend fun rewardAdLoadCoroutine(
    loader: RewardAdFetcher,
    activity: Activity,
    callback: RewardAdLauncher,
    it: RewardAdListener,
    onReward: () -> Unit,
    onError: (code: Int) -> Unit,
): Unit {
    val result = loader.loadAd(activity)
    if (result is AdResult.Success<*>) {
        val rewardAd = result.ad as RewardAd
        callback.render(rewardAd, it)
    } else if (result is AdResult.Error) {
        // code 200 is handled as a granted reward
        if (result.code == 200) {
            onReward.invoke()
        } else {
            onError.invoke(result.code)
        }
    }
}
