package util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * Holds the context, the notification manager and the channel (created once by its user) of the
 * keep-alive notification.
 */
class NotificationUtils(val context: Context) {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    var notificationChannel: NotificationChannel? = null
}
