package com.jallenia.clear

import ad.core.RewardAdListener
import ad.core.SimpleAdListener
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Bundle
import android.provider.MediaStore
import android.service.wallpaper.WallpaperService
import android.view.ViewGroup
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import app.ad.interstitial.LocalInsertAd
import app.ad.interstitial.LocalInsertAdLauncher
import cache.BatteryCache
import com.csxx.cleanmaster.R
import com.jallenia.clear.service.NotificationCollectorMonitorService
import com.jallenia.clear.service.NotificationServices
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity
import com.jallenia.clear.wxapi.WXEntryActivity
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.ad.activity.LocalRewardActivity
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.tools.widget.wallpaper.VideoLiveWallpaperService
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import reward.LocalRewardAd
import java.time.Duration

/** The ad flows and the entry points that are not screens. */
@RunWith(RobolectricTestRunner::class)
class AdAndServiceJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = StartFlow.endProcess()

    /** A1 (ad step): once agreed, the splash ad closes and the splash leaves for the daily checklist before its 2 s timeout. */
    @Test
    fun splashAdClosesAndSplashLeavesForTheChecklist() {
        val splash = StartFlow.launchSplash()
        StartFlow.agreementView(splash).findViewById<android.view.View>(R.id.buAgree_ico).performClick()
        StartFlow.idle(Duration.ofMillis(500))
        assertEquals(StartFlowFunc1Activity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    /** A2 (ad step): the interstitial of a newly chosen tab shows and closes once; the tab's gate then stays shut. */
    @Test
    fun tabSwitchInterstitialShowsOnce() {
        val main = StartFlow.home()
        assertTrue(main.tabSwitchViewModel.tabInsertFlags.get(1, true))
        main.findViewById<android.view.View>(R.id.test_3).performClick()
        StartFlow.idle()
        assertFalse(main.tabSwitchViewModel.tabInsertFlags.get(1, true))
    }

    /** P1 (ad step): the home page's feed ad fills its container. */
    @Test
    fun homeFeedAdFillsItsContainer() {
        val main = StartFlow.home() as FragmentActivity
        StartFlow.idle(Duration.ofSeconds(1))
        val home = main.supportFragmentManager.fragments.first { it is MainFragment }
        val container = home.requireView().findViewById<ViewGroup>(R.id.fl_ad)
        assertTrue(container.childCount > 0)
    }

    /**
     * C21: a local reward video opens LocalRewardActivity and grants the reward when it closes;
     * offline, the launcher refuses it with -99. A local insert ad opens LocalInsertAdActivity and
     * the flow goes on when it closes.
     */
    @Test
    fun localRewardAndInsertAdScreens() {
        val main = StartFlow.home()
        var refused = 0
        var rewarded = false
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(1)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        val video = LocalRewardAd(LocalRewardAd.VideoBean("https://v", "0", "", ""))
        ui.ad.RewardAdLauncher(main).render(video, RewardAdListener({ rewarded = true }, { refused = it }))
        StartFlow.idle()
        assertEquals(-99, refused)
        assertEquals("当前网络状态不佳", ShadowToast.getTextOfLatestToast())

        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        ui.ad.RewardAdLauncher(main).render(video, RewardAdListener({ rewarded = true }, { refused = it }))
        val screen = StartFlow.next(main)
        assertTrue(screen is LocalRewardActivity)
        StartFlow.idle()
        assertTrue(rewarded)

        var shown = false
        var finished = false
        LocalInsertAdLauncher(main).render(LocalInsertAd(InsertBean()), SimpleAdListener({ shown = true }, { finished = true }))
        assertTrue(shown)
        assertTrue(StartFlow.next(main) is LocalInsertAdActivity)
        assertTrue(finished)
    }

    /**
     * Foreground service: MainActivity starts it; it posts the ongoing notification 110 in the
     * foreground, whose first shortcut brings MainActivity the key that opens WeChat cleaning
     * (after the storage tips while all-files access is missing).
     */
    @Test
    fun foregroundNotificationShortcutOpensWeChatClean() {
        val main = StartFlow.home()
        val started = shadowOf(app).nextStartedService
        assertEquals(NotificationCollectorMonitorService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(NotificationCollectorMonitorService::class.java, started)
            .create().startCommand(0, 1).get()
        assertEquals(110, shadowOf(service).lastForegroundNotificationId)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(110)
        assertEquals("正在强力守护你的手机", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        val shortcut = notification.actions[0]
        assertEquals("微信清理", shortcut.title)

        val opened = shadowOf(shortcut.actionIntent).savedIntent
        val stepDialog = ShadowDialog.getLatestDialog()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, opened)
        StartFlow.idle()
        // Without all-files access it asks for it first (the storage tips dialog) and opens nothing.
        assertTrue(ShadowDialog.getLatestDialog() !== stepDialog && ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(main).nextStartedActivity)

        StartFlow.grantAllFiles()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, opened)
        assertEquals(WXClearActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /**
     * Notification listener: on connect it records the shown notifications by package; a posted
     * notification carrying "cssq.clear.notification" clears them all.
     */
    @Test
    fun notificationListenerRecordsAndClears() {
        val service = Robolectric.buildService(NotificationServices::class.java).create().get()
        val chat = NotificationCompat.Builder(app, "c").setContentTitle("张三").setContentText("晚上吃饭")
            .setSmallIcon(R.mipmap.icon_app_logo).build()
        shadowOf(service).addActiveNotification("com.tencent.mm", 7, chat)
        service.onListenerConnected()
        assertEquals("晚上吃饭", NotificationServices.notificationsByPackage["com.tencent.mm"]!!.last().tips)

        val marker = NotificationCompat.Builder(app, "c").setSmallIcon(R.mipmap.icon_app_logo)
            .addExtras(Bundle().apply { putBoolean("cssq.clear.notification", true) }).build()
        shadowOf(service).addActiveNotification(app.packageName, 8, marker)
        service.onNotificationPosted(service.activeNotifications.last())
        assertEquals(0, service.activeNotifications.size)
    }

    /** Battery receiver: registered when the user agrees, it keeps the last battery level. */
    @Test
    fun batteryReceiverRegisteredOnAgreement() {
        StartFlow.home()
        app.sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100)
        )
        StartFlow.idle()
        assertEquals(50, BatteryCache.getInstance().batteryInfo!!.levelPercent)
    }

    /** Media observers: with all-files access, the resumed home screen starts the scans and watches MediaStore. */
    @Test
    fun mediaObserversStartWithAllFilesAccess() {
        val splash = StartFlow.launchSplash()
        StartFlow.grantAllFiles()
        StartFlow.pastStartFlow(StartFlow.agree(splash))
        val files = MediaStore.Files.getContentUri("external")
        assertEquals(1, shadowOf(app.contentResolver).getContentObservers(files).size)
    }

    /** Live wallpaper: the service that WallpaperUtils hands to the picker is bound as a wallpaper. */
    @Test
    fun videoLiveWallpaperServiceIsAWallpaper() {
        val found = app.packageManager.queryIntentServices(
            Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.packageName), PackageManager.GET_META_DATA
        ).single().serviceInfo
        assertEquals(VideoLiveWallpaperService::class.java.name, found.name)
        assertEquals(android.Manifest.permission.BIND_WALLPAPER, found.permission)
        assertEquals(R.xml.video_live_wallpaper, found.metaData.getInt(WallpaperService.SERVICE_META_DATA))
    }

    /** WXEntryActivity: WeChat's answer to a share closes the screen. */
    @Test
    fun weChatShareAnswerClosesEntryActivity() {
        val content = "share"
        val extras = Bundle().also { SendMessageToWX.Resp().toBundle(it) }
        val intent = Intent(app, WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
        val screen = StartFlow.start(intent)
        assertTrue(screen.isFinishing)
    }
}
