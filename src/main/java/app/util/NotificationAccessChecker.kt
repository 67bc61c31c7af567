package app.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.service.notification.NotificationListenerService
import androidx.core.app.NotificationManagerCompat
import com.jallenia.clear.service.NotificationServices

/** Checks around notifications: whether this app may post them, and the listener access of NotificationServices. */
object NotificationAccessChecker {
    /** True when notifications of this app are enabled. */
    fun isEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun isGranted(context: Context): Boolean = isEnabled(context)

    fun canAccessNotification(context: Context): Boolean = isEnabled(context)

    /** Opens the system page where the user enables this app's notifications. */
    fun openNotificationAccessSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Once listener access is held, asks the system to (re)bind NotificationServices. */
    fun check(context: Context) {
        val enabled = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        if (enabled != null && enabled.contains(context.packageName)) {
            NotificationListenerService.requestRebind(ComponentName(context, NotificationServices::class.java))
        }
    }
}

/** True when notifications of this app are enabled. */
fun Context.isNotificationEnabled(): Boolean = NotificationAccessChecker.isEnabled(this)
