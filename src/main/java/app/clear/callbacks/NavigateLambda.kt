package app.clear.callbacks

import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.ResultActivity

class NavigateLambda(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        // Opens the app uninstall screen from the result screen.
        activity.startTargetActivity(AppUninstallActivity::class.java, false)
    }
}
