package callbacks

import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment

/** Runs once notification-listener access is agreed to on the tool box page: starts the notification scan. */
class RefreshLambda(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        (target as ToolBoxKeyFragment).showNotificationScan()
    }
}
