/*
 * Keeps the reward activity's isPlaying flag in step with the player: state 3 sets it, and states
 * 0 and -1 clear it.
 */
package app.ads

import callback.AdListenerHolder
import com.ralterix.android.ad.activity.LocalRewardActivity
import video.VideoPlayer

class RewardPlayStateListener(
    private val activity: LocalRewardActivity
) : VideoPlayer.PlayStateListener {

    override fun onPlayStateChanged(state: Int) {
        // Any other state code leaves the flag unchanged.
        when (state) {
            3 -> {
                activity.playerState().isPlaying = true
            }

            // -1 also reports an error to the registered listener
            -1 -> {
                activity.playerState().isPlaying = false
                // The report is skipped when no listener is registered.
                AdListenerHolder.listener?.onError(-2)
            }

            0 -> {
                activity.playerState().isPlaying = false
            }
        }
    }
}
