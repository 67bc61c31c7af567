/*
 * Runnable that branches on a stored code. Code 200 runs onReward; any other code is passed to
 * onInvalid.
 */
package ad.core

internal class RewardCallbackRunnable(
    private val errorCode: Int,
    private val onReward: () -> Unit,
    private val onInvalid: (errorCode: Int) -> Unit,
): Runnable {
    override fun run() {
        if (errorCode == 200) {
            onReward()
        } else {
            onInvalid(errorCode)
        }
    }
}
