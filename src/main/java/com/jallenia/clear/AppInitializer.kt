/*
 * App.onCreate calls init, which stores the instance. showNotification is static and uses only the
 * context it is given, so it does not need that instance. The notification is ongoing, so the user
 * cannot swipe it away, and posting it again under the same id replaces it rather than adding a
 * second one.
 */
package com.jallenia.clear

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.csxx.cleanmaster.R

/**
 * Set up by [App] at launch; posts the resident notification (id 11) that the user turns on in
 * the settings list and that opens the app.
 */
class AppInitializer(val application: Application) {

    companion object {
        private const val NOTIFICATION_ID = 11

        /** Null until the App has started. */
        @JvmStatic
        var instance: AppInitializer? = null
            private set

        @JvmStatic
        fun init(application: Application): AppInitializer =
            AppInitializer(application).also { instance = it }

        @JvmStatic
        fun showNotification(context: Context) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId = context.packageName + ".resident"
            val appName = context.getString(R.string.app_name)
            // Notification channels exist only from Android 8.0. Creating a channel whose id
            // already exists keeps that channel, so calling this more than once is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_LOW)
                )
            }
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.icon_app_logo)
                .setContentTitle(appName)
                .setOngoing(true)
            // Without a launch intent the notification is still posted, but tapping it opens
            // nothing.
            if (launch != null) {
                builder.setContentIntent(
                    PendingIntent.getActivity(context, NOTIFICATION_ID, launch, PendingIntent.FLAG_IMMUTABLE)
                )
            }
            manager.notify(NOTIFICATION_ID, builder.build())
        }
    }
}
