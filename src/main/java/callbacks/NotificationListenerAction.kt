package callbacks

import com.jallenia.clear.ui.fragment.MainFragment

/** Runs once notification-listener access is agreed to on the home page: starts the notification scan. */
class NotificationListenerAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        (target as MainFragment).showNotificationScan()
    }
}
