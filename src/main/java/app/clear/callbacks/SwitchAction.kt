/*
 * Runs one of several click actions chosen by kind, each casting target to the type that action
 * needs, so a mismatched target throws ClassCastException. Any kind above 3 calls target as a
 * Boolean callback with true.
 */
package app.clear.callbacks

import android.content.Intent
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.UserSettingsActivity
import com.ralterix.android.ad.activity.LocalRewardActivity
import listener.ActionListener
import reward.RewardHolder

class SwitchAction(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as UserSettingsActivity
                activity.startActivity(Intent(activity, BatteryOptimizeAppListActivity::class.java))
            }
            1 -> (target as () -> Unit).invoke()
            2 -> target as ActionListener
            // Reports result 0 to the shared reward listener, if one is set, and then closes the
            // reward activity.
            3 -> {
                val listener = RewardHolder.rewardListener
                val activity = target as LocalRewardActivity
                listener?.onResult(0)
                activity.finish()
            }
            else -> (target as (Boolean) -> Unit).invoke(true)
        }
    }
}
