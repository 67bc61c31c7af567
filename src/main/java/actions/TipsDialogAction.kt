package actions

import android.content.Intent
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.UserSettingsActivity

/**
 * What runs once the storage permission asked for from a tips dialog is granted. Kind 0: the
 * settings screen's "加速白名单" opens the battery-optimisation app list, as it does when the
 * permission is already held.
 */
class TipsDialogAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as UserSettingsActivity
                activity.startActivity(Intent(activity, BatteryOptimizeAppListActivity::class.java))
            }
        }
    }
}
