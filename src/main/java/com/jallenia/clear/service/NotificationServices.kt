/*
 * Listens to the status bar and copies each notification's title and text into a map keyed by
 * package name, which lives in the companion and is shared by the whole process. When the listener
 * connects, it asks to be rebound and scans every active notification. Each newly posted
 * notification is then appended to the map. A posted notification whose extras hold the boolean
 * "cssq.clear.notification" set to true clears all notifications. Nothing here removes entries or
 * synchronises access to the map.
 */
package com.jallenia.clear.service

import android.app.Notification
import android.content.ComponentName
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.annotation.RequiresApi
import app.model.NotificationSecondModel
import app.util.formatDateTime

class NotificationServices : NotificationListenerService() {
    companion object {
        /**
         * Lists grow in the order notifications arrive; a package appears only after its first
         * notification that has both a title and a text.
         */
        val notificationsByPackage = mutableMapOf<String, MutableList<NotificationSecondModel>>()
    }

    /**
     * Tag used when logging posted notifications.
     */
    val logTag = "tag"

    /**
     * With null, it scans every active notification; otherwise it records only the given one.
     * Entries without both a title and a text are skipped. Repeated notifications
     * are appended again, not merged.
     */
    fun collectNotification(notification: StatusBarNotification?) {
        if (notification == null) {
            // Covers notifications that were already showing when the listener connected.
            activeNotifications.forEach {
                val extra = it.notification.extras
                val title = extra.getCharSequence(Notification.EXTRA_TITLE)?.toString()
                val tips = extra.getCharSequence(Notification.EXTRA_TEXT)?.toString()

                if (title != null && tips != null) {
                    // The first entry for a package creates its list; later ones append. Example:
                    // two posts from the same package give a list of size 2.
                    if (!notificationsByPackage.keys.contains(it.packageName)) {
                        notificationsByPackage[it.packageName] = arrayListOf(
                            NotificationSecondModel(
                                title = title,
                                tips = tips,
                                packageName = it.packageName,
                                time = formatDateTime(it.postTime)
                            )
                        )
                    } else {
                        notificationsByPackage.getValue(it.packageName).add(
                            NotificationSecondModel(
                                title = title,
                                tips = tips,
                                packageName = it.packageName,
                                time = formatDateTime(it.postTime)
                            )
                        )
                    }
                }
            }
        } else {
            val extra = notification.notification.extras
            val title = extra.getCharSequence(Notification.EXTRA_TITLE)?.toString()
            val tips = extra.getCharSequence(Notification.EXTRA_TEXT)?.toString()

            // A notification that lacks a title or a text leaves the map untouched.
            if (title != null && tips != null) {
                if (!notificationsByPackage.keys.contains(notification.packageName)) {
                    notificationsByPackage[notification.packageName] = arrayListOf(
                        NotificationSecondModel(
                            title = title,
                            tips = tips,
                            packageName = notification.packageName,
                            time = formatDateTime(notification.postTime)
                        )
                    )
                } else {
                    notificationsByPackage.getValue(notification.packageName).add(
                        NotificationSecondModel(
                            title = title,
                            tips = tips,
                            packageName = notification.packageName,
                            time = formatDateTime(notification.postTime)
                        )
                    )
                }
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.N)
    override fun onListenerConnected() {
        super.onListenerConnected()
        // Requests a rebind on both connect and disconnect, so the listener asks to be bound again
        // whenever its state changes.
        requestRebind(ComponentName(this, NotificationServices::class.java))
        // Null selects the full scan of active notifications, not a single record.
        collectNotification(null)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        requestRebind(ComponentName(this, NotificationServices::class.java))
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        // Recording happens before the flag check, so a flagged notification is itself stored if
        // it has both a title and a text.
        collectNotification(sbn)
        Log.d(logTag, "onNotificationPosted: $sbn")
        val extras = sbn?.notification?.extras
        // A null notification or missing extras give false, so nothing is cleared.
        val flag = extras?.getBoolean("cssq.clear.notification") ?: false
        if (flag) {
            // Cancels every clearable notification the listener can see, from all apps.
            cancelAllNotifications()
        }
    }
}
