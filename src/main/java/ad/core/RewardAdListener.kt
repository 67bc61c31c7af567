/*
 * Maps ad events onto the reward and error lambdas.
 */
package ad.core

class RewardAdListener(
    val onReward: () -> Unit,
    val onError: (code: Int) -> Unit,
) : ExtendedAdListener {
    override fun onAdShowFail(code: Int, reason: String?) {
        super.onAdShowFail(code, reason)
    }

    /**
     * Code 200 counts as a reward, the same way the fetch path treats it, and any other code goes
     * to onError.
     */
    override fun onError(code: Int) {
        if (code == 200) {
            onReward.invoke()
        } else {
            onError.invoke(code)
        }
    }

    override fun onAdLoaded(ad: CachedAd) {
    }

    override fun onClosed() {
        onReward.invoke()
    }

}
