/*
 * Runs a started service that keeps one foreground notification with shortcut actions into
 * MainActivity, and makes sure the NotificationServices listener is running in this process.
 * onCreate looks for the listener among the running services and, if it is not found, turns its
 * component off and back on. onStartCommand creates NotificationUtils the first time, and creates
 * the notification channel once, storing it in notificationUtils.notificationChannel. It then
 * builds the notification, posts it under id 110 and promotes the service to foreground with that
 * same id. onDestroy drops the foreground state, and the sticky return value asks the system to
 * restart the service if it is killed.
 */
package com.jallenia.clear.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.os.Process
import androidx.core.app.NotificationCompat
import com.jallenia.clear.ui.main.MainActivity
import com.qq.e.R
import util.NotificationUtils

/**
 * Started-only service; with no binder it exists only while a start command keeps it alive.
 */
class NotificationCollectorMonitorService : Service() {
    companion object {
        /**
         * Zero, so OR-ing it into the return value of onStartCommand leaves START_STICKY
         * unchanged.
         */
        const val defaultFlag = 0
    }

    /**
     * Created on the first onStartCommand and reused after that, so its cached channel survives
     * repeated start commands; reading it earlier throws.
     */
    lateinit var notificationUtils: NotificationUtils
    /**
     * Most recent notification built by onStartCommand; it is stored before startForeground reads
     * it back.
     */
    var lastNotification: Notification? = null

    /**
     * Binding is not supported, so clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val cn = ComponentName(this, NotificationServices::class.java)
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for no limit on the number of entries; on newer platforms this call
        // only reports the caller's own services.
        val runningService = am.getRunningServices(Int.MAX_VALUE)
        var isRun = false
        if (runningService != null) {
            for (service in runningService) {
                // Both the component and this process id must match, so a listener running in
                // another process counts as not running.
                if (service.service == cn && service.pid == Process.myPid()) {
                    isRun = true
                    break
                }
            }
            // Reached only when the list is non-null; a null list skips the toggle entirely.
            if (!isRun) {
                val cn1 = ComponentName(this, NotificationServices::class.java)
                val pm = packageManager
                // Disable and re-enable the listener component so the system binds it again
                pm.setComponentEnabledSetting(
                    cn1,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                pm.setComponentEnabledSetting(
                    cn1,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }

    override fun onDestroy() {
        // Passing true also removes the notification posted under id 110.
        stopForeground(true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!::notificationUtils.isInitialized) {
            notificationUtils = NotificationUtils(this)
        }
        val intent_one = Intent(this, MainActivity::class.java)
        // Android 12 (S) and later get FLAG_IMMUTABLE, older versions get FLAG_UPDATE_CURRENT; the
        // same flag is reused for every shortcut action below.
        val flag_one =
            if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        // Request code 0 is for tapping the notification itself; the shortcuts use 1 to 4, so each
        // gets its own PendingIntent instead of matching this one.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent_one,
            flag_one
        )
        val app_name = getString(R.string.app_name)
        val context = notificationUtils.context
        val builder = if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            // The channel is created only once per NotificationUtils instance; its id is the
            // package name, which the builder below refers to.
            if (notificationUtils.notificationChannel == null) {
                val channel_name = context.getString(R.string.app_name)
                val notification_importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(
                    context.packageName,
                    channel_name,
                    notification_importance
                )
                notificationUtils.notificationChannel = channel
                // The channel has no sound, an empty vibration pattern and a grey light, so the
                // notification stays silent.
                channel.setSound(null, null)
                val lighting_color = Color.GRAY
                channel.lightColor = lighting_color
                channel.enableLights(true)
                val vibrate_vector = LongArray(0)
                channel.vibrationPattern = vibrate_vector
                notificationUtils.notificationManager.createNotificationChannel(channel)
            }
            NotificationCompat.Builder(context, context.packageName)
        } else {
            NotificationCompat.Builder(context)
        }
        val notification = builder.setContentTitle(app_name)
            .setContentText("正在强力守护你的手机")
            .setContentIntent(pendingIntent)
            .setSmallIcon(com.csxx.cleanmaster.R.mipmap.icon_app_logo)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setSound(null)
            .setVibrate(LongArray(0))
            .apply {
                // Shortcuts 1-4: MainActivity.onNewIntent opens the screen named by NotificationIntent_KEY.
                listOf("微信清理", "视频清理", "QQ清理", "深度清理").forEachIndexed { i, label ->
                    val shortcut = Intent(this@NotificationCollectorMonitorService, MainActivity::class.java)
                        .putExtra("NotificationIntent_KEY", i + 1)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addAction(0, label, PendingIntent.getActivity(this@NotificationCollectorMonitorService, i + 1, shortcut, flag_one))
                }
            }
            .build()
        lastNotification = notification
        // Posting and startForeground share id 110, so the foreground call reuses this
        // notification instead of adding a second one.
        notificationUtils.notificationManager.notify(110, notification)
        lastNotification?.let { current ->
            if (Build.VERSION_CODES.TIRAMISU < Build.VERSION.SDK_INT) {
                startForeground(110, current, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                startForeground(110, current)
            }
        }
        // Evaluates to START_STICKY.
        return defaultFlag or Service.START_STICKY
    }
}
