package com.jallenia.clear

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.GpsUtils
import com.csxx.cleanmaster.R
import com.jallenia.clear.dialog.AnimationViewDialog
import com.jallenia.clear.dialog.RequestPermissionDialogFragment
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.AppCheckerActivity
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.BatteryCoolingActivity
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.BatteryRankActivity
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.activity.BroadbandSpeedActivity
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity
import com.jallenia.clear.ui.activity.ClearPunchCardActivity
import com.jallenia.clear.ui.activity.CoupeDetailsActivity
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.activity.FeedBackActivity
import com.jallenia.clear.ui.activity.FlashLightActivity
import com.jallenia.clear.ui.activity.GlowStickActivity
import com.jallenia.clear.ui.activity.ImageListActivity2
import com.jallenia.clear.ui.activity.KeyAlbumCleanActivity
import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity
import com.jallenia.clear.ui.activity.LightActivity
import com.jallenia.clear.ui.activity.LuckyWheelActivity
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.MainImageClearActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.NoticeCenterActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.PermissionListActivity
import com.jallenia.clear.ui.activity.PolicySettingActivity
import com.jallenia.clear.ui.activity.PowerCoolingAnimationActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.RootScanActivity
import com.jallenia.clear.ui.activity.RubbishCleanActivity
import com.jallenia.clear.ui.activity.ScreenLightActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.jallenia.clear.ui.activity.SpeedActivity
import com.jallenia.clear.ui.activity.SupportActivity
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.fragment.AntCleanUpToolsFragment
import com.jallenia.clear.ui.fragment.BookFragment
import com.jallenia.clear.ui.fragment.CoupeFragment
import com.jallenia.clear.ui.fragment.EveryBodyToolsFragment
import com.jallenia.clear.ui.fragment.FreeToolFragment
import com.jallenia.clear.ui.fragment.MFToolsFragment
import com.jallenia.clear.ui.fragment.MemoryCleanerKingToolFragment
import com.jallenia.clear.ui.fragment.MessageCenterFragment
import com.jallenia.clear.ui.fragment.MineFragment
import com.jallenia.clear.ui.fragment.OneClickCleanupKingToolFragment
import com.jallenia.clear.ui.fragment.PhoneCheckFragment
import com.jallenia.clear.ui.fragment.PhoneSpecialFragment
import com.jallenia.clear.ui.fragment.SpaceCleanFragment
import com.jallenia.clear.ui.fragment.ToolBoxFragment
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment
import com.jallenia.clear.ui.fragment.ToolFragment
import com.jallenia.clear.ui.fragment.ToolsFragment
import com.ralterix.android.tools.bmi.BMILibActivity
import com.ralterix.android.tools.device.DeviceDetailsActivity
import com.ralterix.android.tools.netlib.NetWorkLibActivity
import com.ralterix.android.tools.netlib.PingRoundnessLibActivity
import com.ralterix.android.tools.netlib.ScanningInternetLibActivity
import com.ralterix.android.tools.netlib.TestSpeedEnum
import com.ralterix.android.tools.netlib.TestSpeedLibActivity
import com.ralterix.android.tools.widget.zipcode.ZipCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Jobs of the pages that this build's home screens don't show (P13, P19-P32, P34, P36),
 * each made by its own constructor and added by `StartFlow.host`; their tiles run as the code says.
 */
@RunWith(RobolectricTestRunner::class)
class PagesJobsTest {

    @After
    fun stop() = StartFlow.endProcess()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Hosts [page] and forgets the screens that the start itself asked for. */
    private fun <T : Fragment> host(page: T): T {
        // A first-time user has not given usage access either.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT
        )
        StartFlow.host(page)
        while (shadowOf(app).nextStartedActivity != null) Unit
        return page
    }

    /** A tap on [view] a second or more after the last one (the pages drop taps within a second). */
    private fun tap(view: View, wait: Duration = Duration.ofMillis(500)) {
        GpsUtils.lastClickTime = 0L
        view.performClick()
        StartFlow.idle(wait)
    }

    /** A finger on [word] where [page] draws it, a second or more after the last tap. */
    private fun tap(page: Fragment, word: String, wait: Duration = Duration.ofMillis(500)) {
        GpsUtils.lastClickTime = 0L
        StartFlow.tap(page.requireView(), word)
        StartFlow.idle(wait)
    }

    /** The screen the last tap asked for: it must be [type]; it is then started as Android would. */
    private fun next(type: Class<out Activity>, seconds: Long = 1): Activity {
        StartFlow.waitFor(seconds) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        val screen = StartFlow.start(intent)
        // What the opened screen asks for in turn is its own job, tested with it.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return screen
    }

    /** Taps [view] and opens the screen it starts, which must be [type]. */
    private fun opens(view: View, type: Class<out Activity>): Activity {
        tap(view)
        return next(type)
    }

    /** Taps [word] on [page] and opens the screen it starts, which must be [type]. */
    private fun opens(page: Fragment, word: String, type: Class<out Activity>): Activity {
        tap(page, word)
        return next(type)
    }

    /** Taps [view] and gives the intent it starts (a tool screen of com.ralterix is only named). */
    private fun starts(view: View): Intent {
        tap(view)
        return shadowOf(app).nextStartedActivity ?: throw AssertionError("the tap started nothing")
    }

    /** Taps [word] on [page] and gives the intent it starts. */
    private fun starts(page: Fragment, word: String): Intent {
        tap(page, word)
        return shadowOf(app).nextStartedActivity ?: throw AssertionError("the tap started nothing")
    }

    private fun nothingStarted() = assertNull(shadowOf(app).peekNextStartedActivity())

    private fun row(list: RecyclerView, position: Int) = StartFlow.row(list, index = position)

    private fun filled(container: ViewGroup) = assertTrue("the feed ad container is empty", container.childCount > 0)

    /** The storage tips dialog is up and nothing opened; the user grants all-files access and agrees. */
    private fun agreeToAllFiles() {
        val tips = ShadowDialog.getLatestDialog()
        assertTrue(tips.isShowing && tips.findViewById<View>(R.id.buExit) != null)
        nothingStarted()
        StartFlow.grantAllFiles()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION)
        tips.findViewById<View>(R.id.buAgree).performClick()
        StartFlow.idle()
    }

    /** The shown permission prompt titled [title]. */
    private fun prompt(title: String) = ShadowDialog.getShownDialogs().last {
        it.isShowing && it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == title
    }

    /** The usage-access prompt is up and nothing opened; the user grants usage access and agrees. */
    private fun agreeToUsageAccess() {
        val ask = prompt("缓存扫描需要开启权限")
        nothingStarted()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED
        )
        ask.findViewById<View>(R.id.buAgree).performClick()
        StartFlow.idle()
    }

    private fun resultTitle(screen: Activity) = screen.intent.getStringExtra("resultTitle")

    /** P13: the Mine grid opens its six entries (支持我们 thanks after its ad); 关于我们 asks for a rating and thanks for it. */
    @Test
    fun mineGridOpensItsEntries() {
        val page = host(MineFragment())
        val grid = page.requireBinding().recyclerView
        filled(page.requireBinding().adContainer)
        opens(row(grid, 0), PolicySettingActivity::class.java)
        opens(row(grid, 1), BatteryOptimizeAppListActivity::class.java)
        opens(row(grid, 2), FeedBackActivity::class.java)
        opens(row(grid, 4), NoticeCenterActivity::class.java)
        val support = opens(row(grid, 5), SupportActivity::class.java)
        assertTrue(support.isFinishing)
        assertEquals("感谢您的支持~", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        tap(row(grid, 3))
        val rate = ShadowDialog.getLatestDialog() as AlertDialog
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("感谢您的支持~", ShadowToast.getTextOfLatestToast())
        assertTrue(!rate.isShowing)
    }

    /** P19: each ToolBox tile waits for all-files access; 软件卸载 also for usage access. */
    @Test
    fun toolBoxTilesWaitForAccessThenOpen() {
        val page = host(ToolBoxFragment())
        val b = page.binding
        filled(b.flAd)
        tap(page, "手机瘦身")
        agreeToAllFiles()
        next(SlimmingDownActivity::class.java)
        opens(page, "手机降温", PowerCoolingAnimationActivity::class.java)
        opens(page, "安装包清理", ApkCleanerActivity::class.java)
        tap(page, "软件卸载")
        agreeToUsageAccess()
        next(AppUninstallActivity::class.java)
    }

    /** P20: the ToolBoxKey tiles that open their cleaner at once. */
    @Test
    fun toolBoxKeyDirectTilesOpenTheirCleaners() {
        val page = host(ToolBoxKeyFragment())
        val b = page.mBinding
        filled(b.flAdContainer)
        assertEquals("null", opens(page, "微信清理", WXClearActivity::class.java).intent.getStringExtra("adType"))
        assertEquals("null", opens(page, "QQ清理", QQClearActivity::class.java).intent.getStringExtra("adType"))
        opens(page, "图片清理", MainImageClearActivity::class.java)
        opens(page, "视频清理", MainVideoClearActivity::class.java)
        opens(page, "安装包清理", ApkCleanerActivity::class.java)
        opens(page, "手机瘦身", SlimmingDownActivity::class.java)
        opens(page, "深度清理", MainDepthClearActivity::class.java)
    }

    /** P20: the storage tools of ToolBoxKey wait for all-files access (uninstall also for usage access). */
    @Test
    fun toolBoxKeyStorageTilesWaitForAllFilesAccess() {
        val page = host(ToolBoxKeyFragment())
        tap(page, "根目录清理")
        agreeToAllFiles()
        next(RootScanActivity::class.java)
        opens(page, "空文件夹清理", KeyEmptyFolderScanActivity::class.java)
        opens(page, "广告清理", CleanAdPlugScanActivity::class.java)
        opens(page, "旧照片清理", KeyAlbumCleanActivity::class.java)
        tap(page, "软件卸载")
        agreeToUsageAccess()
        next(AppUninstallActivity::class.java)
    }

    /** P20: speed-up, lag optimisation, security check and notification clean end on their screens. */
    @Test
    fun toolBoxKeyScansEndOnTheirScreens() {
        val page = host(ToolBoxKeyFragment())
        StartFlow.grantAllFiles()
        tap(page, "手机加速")
        assertEquals("手机加速", resultTitle(next(ResultActivity::class.java, 10)))
        tap(page, "卡慢优化")
        assertEquals("优化完成", resultTitle(next(ResultActivity::class.java, 10)))
        tap(page, "安全检测")
        next(PermissionListActivity::class.java, 20)
        tap(page, "通知栏清理")
        val ask = prompt("清理通知栏需要开启权限")
        nothingStarted()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/app.service.NotificationServices")
        ask.findViewById<View>(R.id.buAgree).performClick()
        next(NotificationManagerActivity::class.java, 20)
    }

    /** P21: each Tools tile opens the tool screen its icon maps to; 简繁转换 has none. */
    @Test
    fun toolsTilesOpenTheirToolScreens() {
        val page = host(ToolsFragment())
        val content = page.requireBinding().root.findViewById<ViewGroup>(R.id.ll_tools_content)
        assertEquals(3, content.childCount)
        filled(content.getChildAt(1) as ViewGroup)
        val common = content.getChildAt(0).findViewById<RecyclerView>(R.id.rcv_tools)
        val network = content.getChildAt(2).findViewById<RecyclerView>(R.id.rcv_tools)
        assertEquals(BMILibActivity::class.java.name, starts(row(common, 0)).component!!.className)
        assertEquals(ZipCodeActivity::class.java.name, starts(row(common, 1)).component!!.className)
        tap(row(common, 2))
        nothingStarted()
        val scan = opens(row(network, 0), ScanningInternetLibActivity::class.java)
        StartFlow.waitFor { scan.text(R.id.must_ssid_tv).endsWith("本机") }
        assertEquals(listOf("0.0.0.0", "通用设备（当前设备）"), StartFlow.texts(StartFlow.row(scan.view(R.id.must_recycler_view), index = 0)))
        val game = starts(row(network, 1))
        assertEquals(TestSpeedLibActivity::class.java.name, game.component!!.className)
        assertEquals(TestSpeedEnum.GAME, game.getSerializableExtra("pageModel"))
        assertEquals(TestSpeedEnum.VIDEO, starts(row(network, 2)).getSerializableExtra("pageModel"))
        assertEquals(PingRoundnessLibActivity::class.java.name, starts(row(network, 3)).component!!.className)
    }

    /** P22: each fun tool opens after its reward video. */
    @Test
    fun toolTilesOpenAfterTheRewardVideo() {
        val page = host(ToolFragment())
        val b = page.binding
        filled(b.mustAdFl)
        opens(page, "清理打卡", ClearPunchCardActivity::class.java)
        opens(page, "幸运转盘", LuckyWheelActivity::class.java)
        opens(page, "屏幕光", ScreenLightActivity::class.java)
    }

    /** P23: the space page shows used storage once all-files access is held; its five tiles open their cleaners. */
    @Test
    fun spaceCleanShowsStorageAndOpensTiles() {
        val page = host(SpaceCleanFragment())
        val b = page.binding
        filled(b.mustAdFl)
        tap(page, "深度清理")
        agreeToAllFiles()
        assertTrue(next(MainDepthClearActivity::class.java).intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false))
        opens(page, "图片清理", MainImageClearActivity::class.java)
        opens(page, "视频清理", MainVideoClearActivity::class.java)
        opens(page, "重复文件清理", RepeatBixFileClearActivity::class.java)
        opens(page, "根目录清理", RootScanActivity::class.java)
        StartFlow.comeBack(page.requireActivity())
        val dir = app.filesDir
        val total = dir.totalSpace shr 30
        val used = total - (dir.freeSpace shr 30)
        assertEquals("$used GB/$total GB", b.percentText.text.toString())
    }

    /** P24: the nine Everybody tiles open their cleaners, behind all-files and usage access where the code asks. */
    @Test
    fun everybodyToolsOpenTheirCleaners() {
        val page = host(EveryBodyToolsFragment())
        val b = page.binding
        filled(b.flAd)
        assertEquals("null", opens(page, "QQ清理", QQClearActivity::class.java).intent.getStringExtra("adType"))
        opens(page, "广告清理", CleanAdPlugScanActivity::class.java)
        opens(page, "安装包清理", ApkCleanerActivity::class.java)
        opens(page, "大文件清理", BigFileClearActivity::class.java)
        tap(page, "视频清理")
        agreeToAllFiles()
        next(MainVideoClearActivity::class.java)
        opens(page, "图片清理", MainImageClearActivity::class.java)
        opens(page, "微信清理", WXClearActivity::class.java)
        opens(page, "根目录清理", RootScanActivity::class.java)
        tap(page, "软件卸载")
        agreeToUsageAccess()
        next(AppUninstallActivity::class.java)
    }

    /** P25: the battery card reads the battery broadcast; cooling and repair end on their result pages. */
    @Test
    fun freeToolsShowBatteryAndRunCoolingAndRepair() {
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80))
        val page = host(FreeToolFragment())
        val b = page.binding
        assertEquals("剩余电量：80%", b.batteryPercent.text.toString())
        assertTrue(b.batteryTime.text.toString(), b.batteryTime.text.matches(Regex("13小时\\d+分钟")))
        filled(b.flAd)
        val cooling = opens(page, "电池降温", ResultActivity::class.java) as ResultActivity
        assertEquals("电池降温", resultTitle(cooling))
        assertEquals("降温已完成", cooling.intent.getStringExtra("resultTips"))
        // The result page first plays the cooling progress that the tile handed on.
        val progress = cooling.supportFragmentManager.findFragmentByTag("tag_cooling") as AnimationViewDialog
        StartFlow.waitFor { "正在降温中..." in StartFlow.texts(progress.requireView()) }
        val repair = opens(page, "电池修复", ResultActivity::class.java)
        assertEquals("电池修复", resultTitle(repair))
        assertEquals("电池修复已完成", repair.intent.getStringExtra("resultTips"))
    }

    /** P25: the media and app tiles wait for all-files access (rank and apps also for usage access, and stay shut without it). */
    @Test
    fun freeToolsListTilesWaitForAccess() {
        val page = host(FreeToolFragment())
        tap(page, "图片清理")
        agreeToAllFiles()
        assertEquals("image", next(ImageListActivity2::class.java).intent.getStringExtra("type"))
        assertEquals("video", opens(page, "视频清理", ImageListActivity2::class.java).intent.getStringExtra("type"))
        // Usage access refused: the rank doesn't open.
        tap(page, "耗电排行")
        prompt("缓存扫描需要开启权限").findViewById<View>(R.id.buAgree).performClick()
        StartFlow.idle()
        nothingStarted()
        tap(page, "应用卸载")
        agreeToUsageAccess()
        next(AppUninstallActivity::class.java)
    }

    /** P26: each MF tool opens after its reward video; the virus scan ends on its result. */
    @Test
    fun mfToolsOpenAfterTheRewardVideo() {
        val page = host(MFToolsFragment())
        val b = page.binding
        filled(b.flAd)
        opens(page, "手机加速", BroadbandSpeedActivity::class.java)
        opens(page, "电池降温", BatteryCoolingActivity::class.java)
        // Only named: a speed screen started here would make the process-wide speed tester keep
        // the default server address for the speed test's own job (ToolsAndSettingsJobsTest).
        assertEquals(SpeedActivity::class.java.name, starts(page, "网络测速").component!!.className)
        opens(page, "恶意软件检测", AppCheckerActivity::class.java)
        tap(page, "去瘦身")
        agreeToAllFiles()
        next(RubbishCleanActivity::class.java)
        tap(page, "耗电排行")
        agreeToUsageAccess()
        next(BatteryRankActivity::class.java)
        assertEquals("病毒查杀", resultTitle(opens(page, "手机杀毒", ResultActivity::class.java)))
    }

    /** P27: the light tools open their screens; the flash tools first need the camera. */
    @Test
    fun lightToolsOpenTheirScreens() {
        val page = host(MemoryCleanerKingToolFragment())
        val b = page.requireBinding()
        filled(b.flAd)
        opens(page, "屏幕灯", ScreenLightActivity::class.java)
        opens(page, "荧光棒", GlowStickActivity::class.java)
        tap(page, "手电筒")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        nothingStarted()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buAgree).performClick()
        next(FlashLightActivity::class.java)
        opens(page, "补光灯", LightActivity::class.java)
    }

    /** P28: the one-click grid ends each tool on its screen. */
    @Test
    fun oneClickToolsEndOnTheirScreens() {
        val page = host(OneClickCleanupKingToolFragment())
        val b = page.binding
        filled(b.flAd)
        val grid = b.mainFunctionList
        assertEquals("手机加速", resultTitle(opens(row(grid, 0), ResultActivity::class.java)))
        assertEquals("手机杀毒", resultTitle(opens(row(grid, 1), ResultActivity::class.java)))
        assertEquals("卡慢优化", resultTitle(opens(row(grid, 2), ResultActivity::class.java)))
        opens(row(grid, 3), DestroyFileActivity::class.java)
        tap(row(grid, 4))
        next(PermissionListActivity::class.java, 20)
        assertEquals(NetWorkLibActivity::class.java.name, starts(row(grid, 5)).component!!.className)
    }

    /** P29: the tabs switch the tile groups; each tile opens its screen after the reward video or access. */
    @Test
    fun antCleanTabsAndTilesOpenTheirScreens() {
        val page = host(AntCleanUpToolsFragment())
        val b = page.binding
        filled(b.flAd)
        tap(page, "安全防护")
        assertEquals(View.VISIBLE, b.contentType2.visibility)
        assertTrue(b.contentType3.visibility != View.VISIBLE && b.contentType11.visibility != View.VISIBLE)
        opens(page, "安全检测", PermissionListActivity::class.java)
        assertEquals(NetWorkLibActivity::class.java.name, starts(page, "WiFi检测").component!!.className)
        opens(page, "通知栏清理", NotificationManagerActivity::class.java)
        tap(page, "手机优化")
        assertEquals(View.VISIBLE, b.contentType3.visibility)
        opens(page, "耗电优化", BatteryOptimizeAppListActivity::class.java)
        opens(page, "进程管理", PowerCoolingAnimationActivity::class.java)
        opens(page, "手机降温", PowerCoolingAnimationActivity::class.java)
        assertEquals(DeviceDetailsActivity::class.java.name, starts(page, "设备信息").component!!.className)
        tap(page, "垃圾清理")
        assertEquals(View.VISIBLE, b.contentType11.visibility)
        opens(page, "空文件夹清理", KeyEmptyFolderScanActivity::class.java)
        opens(page, "安装包清理", ApkCleanerActivity::class.java)
        tap(page, "软件卸载")
        agreeToUsageAccess()
        next(AppUninstallActivity::class.java)
        StartFlow.grantAllFiles()
        opens(page, "微信清理", WXClearActivity::class.java)
        opens(page, "QQ清理", QQClearActivity::class.java)
        opens(page, "图片清理", MainImageClearActivity::class.java)
        opens(page, "视频清理", MainVideoClearActivity::class.java)
    }

    /** P30: the special-clean lists open their cleaners; the location scan ends on its result. */
    @Test
    fun specialCleanListsOpenTheirCleaners() {
        val page = host(PhoneSpecialFragment())
        val b = page.getDataBinding()
        filled(b.adContainer)
        val clear = b.specialClearList
        assertEquals("null", opens(row(clear, 0), WXClearActivity::class.java).intent.getStringExtra("adType"))
        opens(row(clear, 1), QQClearActivity::class.java)
        opens(row(clear, 2), TrashClearActivity::class.java)
        opens(row(clear, 3), CleanAdPlugScanActivity::class.java)
        opens(page, "图片清理", MainImageClearActivity::class.java)
        opens(page, "视频清理", MainVideoClearActivity::class.java)
        val special = b.specialFunctionList
        assertEquals("位置隐私完成", resultTitle(opens(row(special, 0), ResultActivity::class.java)))
        opens(row(special, 1), RepeatBixFileClearActivity::class.java)
        tap(row(special, 3))
        agreeToUsageAccess()
        next(AppUninstallActivity::class.java)
        tap(row(special, 2))
        val ask = prompt("清理通知栏需要开启权限")
        nothingStarted()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/app.service.NotificationServices")
        ask.findViewById<View>(R.id.buAgree).performClick()
        next(NotificationManagerActivity::class.java)
    }

    /** P31: the health report is computed from the device's storage and memory; its buttons open their screens. */
    @Test
    fun phoneCheckReportsStorageAndMemory() {
        val page = host(PhoneCheckFragment())
        val b = page.binding
        assertEquals("${Build.BRAND} ${Build.MODEL}手机健康诊断报告", b.tvReportTitle.text.toString())
        assertEquals("62", b.tvStoragePercent.text.toString())
        assertEquals("1.50G/4.00G", b.tvMemory.text.toString())
        assertEquals("手机存储存在风险:存储空间不足38%", b.tvStorageRisk.text.toString())
        assertEquals("62", b.tvMemoryPercent.text.toString())
        assertEquals("手机运行存在风险:手机运行空间不足38%", b.tvRunningRisk.text.toString())
        assertTrue(b.tvTemperature.text.toString().toInt() in 30..40)
        assertEquals("手机温度较高:已达${b.tvTemperature.text}℃", b.tvTemperatureRisk.text.toString())
        filled(b.flAd)
        tap(page, "手机瘦身")
        agreeToAllFiles()
        next(SlimmingDownActivity::class.java)
        opens(page, "手机降温", PowerCoolingAnimationActivity::class.java)
        opens(page, "深度清理", MainDepthClearActivity::class.java)
        assertEquals("优化完成", resultTitle(opens(page, "立即加速", ResultActivity::class.java)))
    }

    /** P32: each of the five cards opens the detail page at its position; its back icon closes it. */
    @Test
    fun coupeCardsOpenTheirDetails() {
        val page = host(CoupeFragment())
        val b = page.getBinding()
        filled(b.mustAdFl)
        val details = listOf(b.llCoupe1, b.llCoupe2, b.llCoupe3, b.llCoupe4, b.llCoupe5).mapIndexed { i, card ->
            opens(card, CoupeDetailsActivity::class.java).also {
                assertEquals(i + 1, it.intent.getIntExtra("pos", 0))
                val shown = StartFlow.texts(it.window.decorView)
                assertEquals(StartFlow.texts(card).first(), shown.first())
                assertEquals(4, shown.size)
            }
        }
        details.last().findViewById<View>(R.id.iv_back).performClick()
        assertTrue(details.last().isFinishing)
    }

    /** P34: the message centre opens with its ad container filled; the book page opens with its type. */
    @Test
    fun placeholderPagesOpen() {
        val page = host(MessageCenterFragment())
        filled(page.requireBinding().container)
        val book = BookFragment().apply { arguments = Bundle().apply { putInt("TYPE_KEY", 2) } }
        (page.requireActivity() as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, book).commitNow()
        assertTrue(book.isResumed && book.view != null)
    }

    /** P36: each layoutType gives its layout; its button opens the settings page (or the request) its code names; the answer is toasted. */
    @Test
    fun permissionExplainerOpensItsSettingsPages() {
        fun explainer(type: String?) = RequestPermissionDialogFragment().apply {
            arguments = Bundle().apply { putString("layoutType", type) }
        }
        val first = host(explainer("应用使用情况权限"))
        val activity = first.requireActivity() as FragmentActivity
        val settings = mapOf(
            "应用使用情况权限" to Settings.ACTION_USAGE_ACCESS_SETTINGS,
            "通知权限" to Settings.ACTION_APP_NOTIFICATION_SETTINGS,
            "读写系统设置权限" to Settings.ACTION_MANAGE_WRITE_SETTINGS,
            null to Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
        )
        val asks = mapOf("应用使用情况权限" to "需要应用使用情况权限", "通知权限" to "需要通知权限",
            "读写系统设置权限" to "需要修改系统设置权限", null to "需要所有文件访问权限")
        for ((type, action) in settings) {
            val page = if (type == "应用使用情况权限") first else explainer(type).also {
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            }
            assertEquals(asks[type], StartFlow.texts(page.requireView()).first())
            page.requireView().findViewById<View>(R.id.buAgree).performClick()
            StartFlow.idle()
            assertEquals(action, shadowOf(app).nextStartedActivity.action)
            assertTrue(page.isRemoving || !page.isAdded)
        }
        val sdcard = explainer("读写权限")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sdcard).commitNow()
        assertEquals("需要存储读写权限", StartFlow.texts(sdcard.requireView()).first())
        sdcard.requireView().findViewById<View>(R.id.buAgree).performClick()
        StartFlow.idle()
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        val usage = explainer("应用使用情况权限")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, usage).commitNow()
        usage.onRequestPermissionsResult(3, arrayOf(), intArrayOf())
        StartFlow.idle()
        assertEquals("必要权限被拒绝，部分功能可能无法使用", StartFlow.toastText())
        usage.onRequestPermissionsResult(2, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(-1))
        StartFlow.idle()
        assertEquals("存储权限被拒绝,部分功能可能无法使用", StartFlow.toastText())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        usage.onRequestPermissionsResult(2, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(0))
        StartFlow.idle()
        assertEquals("存储权限已获取", StartFlow.toastText())
    }
}
