/*
 * Opens the app uninstall screen from ResultActivity through its startTargetActivity helper,
 * passing false.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.ResultActivity

internal class OpenUninstallAction(private val activity: ResultActivity) : () -> Unit{
    override fun invoke() {
        activity.startTargetActivity(AppUninstallActivity::class.java, false)
    }
}
