package com.jallenia.clear

import android.app.Activity
import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.util.FuncState
import app.util.ObservableManager
import com.csxx.cleanmaster.R
import com.jallenia.clear.adapter.ViewPagerFragmentAdapter
import com.jallenia.clear.ui.activity.AppCheckerActivity
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.BatteryCoolingActivity
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.BatteryRankActivity
import com.jallenia.clear.ui.activity.FindVirusActivity
import com.jallenia.clear.ui.activity.KarmanOptimizationActivity
import com.jallenia.clear.ui.activity.PowerCoolingAnimationActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.ResultNextActivity
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity
import com.jallenia.clear.ui.activity.UninstallAppListActivity
import com.jallenia.clear.ui.activity.UserSettingsActivity
import com.jallenia.clear.ui.fragment.CommonAppListFragment
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.fragment.PhoneSafeFragment
import com.jallenia.clear.ui.fragment.PhoneSpeedUpFragment
import com.jallenia.clear.ui.fragment.RarelyAppListFragment
import com.jallenia.clear.ui.fragment.UserFragment
import kotlinx.coroutines.runBlocking
import com.jallenia.clear.StartFlow.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowUsageStatsManager
import java.io.File
import java.time.Duration
import kotlin.io.path.createTempDirectory

/** Jobs F1-F10, P3, P4, P6, P15, C2, C12, C13: apps, battery and performance. */
@RunWith(RobolectricTestRunner::class)
class AppsJobsTest {

    @After
    fun stop() {
        StartFlow.endProcess()
        // The media and app scans that a screen started run on in the background; let them end
        // before the next test's device is set up.
        repeat(500) { if (ObservableManager.instance.scanFlags.all { it == 0 }) return else Thread.sleep(20) }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Installs user apps on the device (APK file, label, icon) and lets the app's own scan list them. */
    private fun installApps(vararg packages: String) {
        val dir = createTempDirectory("device-apps").toFile()
        val pm = shadowOf(app.packageManager)
        for (pkg in packages) {
            val apk = File(dir, "$pkg.apk").apply { writeBytes(ByteArray(4096)) }
            val info = ApplicationInfo().apply {
                packageName = pkg
                sourceDir = apk.path
                publicSourceDir = apk.path
                nonLocalizedLabel = pkg.substringAfterLast('.')
            }
            pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
            pm.setApplicationIcon(pkg, BitmapDrawable(app.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        }
        // As on a device, the cleaner's own APK lies under a path that names its package.
        pm.getInternalMutablePackageInfo(app.packageName).applicationInfo!!.publicSourceDir = "/data/app/${app.packageName}-1/base.apk"
        // The list that BaseAdActivity.onResume builds once per process; rebuilt here for this device.
        runBlocking { ObservableManager.instance.appListCoroutine(this, app) }
    }

    /** Records [minutes] of use of [pkg] since boot in the usage stats service. */
    private fun used(pkg: String, minutes: Long) {
        val now = System.currentTimeMillis()
        val stats = ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
            .setFirstTimeStamp(now).setLastTimeStamp(now).setLastTimeUsed(now)
            .setTotalTimeInForeground(minutes * 60_000).build()
        stats.mTotalTimeVisible = minutes * 60_000
        shadowOf(app.getSystemService(UsageStatsManager::class.java))
            .addUsageStats(UsageStatsManager.INTERVAL_BEST, stats)
    }

    /** The app is started as the launcher does; then the screen opens with the Intent that its callers use. */
    private fun screen(type: Class<out Activity>): Activity {
        StartFlow.home()
        return StartFlow.start(Intent(app, type))
    }

    private fun rows(list: RecyclerView) = StartFlow.rows(list)

    private fun texts(list: RecyclerView) = rows(list).flatMap { StartFlow.texts(it) }

    private fun result(from: Activity): Intent {
        StartFlow.idle()
        val next = shadowOf(from).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, next.component!!.className)
        return next
    }

    private fun homePage(main: FragmentActivity, type: Class<out Fragment>): Fragment {
        val home = main.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment
        val pager = home.getBinding().viewPager
        val pages = (pager.adapter as ViewPagerFragmentAdapter).fragments
        pager.currentItem = pages.indexOfFirst { type.isInstance(it) }
        StartFlow.idle()
        return pages.first { type.isInstance(it) }
    }

    private fun rarelyAndCommon(): Pair<AppUninstallActivity, List<Fragment>> {
        installApps("com.example.unused", "com.example.chat")
        used("com.example.chat", 42)
        val screen = screen(AppUninstallActivity::class.java) as AppUninstallActivity
        return screen to screen.mFragmentList
    }

    /** F1: the rarely-used tab lists apps not used since boot; its uninstall button asks the system uninstaller. */
    @Test
    fun rarelyUsedAppIsListedAndUninstallAsksTheSystem() {
        val (screen, fragments) = rarelyAndCommon()
        val rarely = fragments[0] as RarelyAppListFragment
        waitFor { rarely.appList.isNotEmpty() }
        assertEquals(listOf("com.example.unused"), rarely.appList.map { it.packageName })
        val list = rarely.getBinding().recyclerView
        assertTrue(texts(list).contains("unused"))
        rows(list)[0].findViewById<View>(R.id.btn_uninstall).performClick()
        val asked = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, asked.action)
        assertEquals(Uri.parse("package:com.example.unused"), asked.data)
    }

    /** F1, P15: an uninstall the user cancels keeps the row and shows "卸载失败". */
    @Test
    fun cancelledUninstallKeepsTheRow() {
        val (screen, fragments) = rarelyAndCommon()
        val rarely = fragments[0] as RarelyAppListFragment
        waitFor { rarely.appList.isNotEmpty() }
        rows(rarely.getBinding().recyclerView)[0].findViewById<View>(R.id.btn_uninstall).performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        StartFlow.idle()
        assertEquals(listOf("com.example.unused"), rarely.appList.map { it.packageName })
        assertEquals("卸载失败", StartFlow.toastText())
    }

    /** P15: the common tab lists used apps; a removed package leaves the list and "卸载成功" is shown. */
    @Test
    fun commonAppRemovedByTheSystemLeavesTheList() {
        val (screen, fragments) = rarelyAndCommon()
        val common = fragments[1] as CommonAppListFragment
        screen.binding.listPager.currentItem = 1
        waitFor { common.isResumed && common.appList.isNotEmpty() }
        assertEquals(listOf("com.example.chat"), common.appList.map { it.packageName })
        val list = common.getBinding().recyclerView
        rows(list)[0].findViewById<View>(R.id.btn_uninstall).performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        // The system uninstaller removes the package and says so.
        shadowOf(app.packageManager).deletePackage("com.example.chat")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.chat")))
        StartFlow.idle()
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null)
        StartFlow.idle()
        assertTrue(common.appList.isEmpty())
        assertEquals("卸载成功", StartFlow.toastText())
    }

    /** F2: the installed-app list shows each app's name after its 2 s wait. */
    @Test
    fun installedAppsListShowsTheirNames() {
        installApps("com.example.notes")
        val screen = screen(UninstallAppListActivity::class.java)
        StartFlow.idle(Duration.ofSeconds(2))
        val list = (screen as UninstallAppListActivity).binding.rcvPermission
        assertEquals(listOf("notes"), texts(list))
    }

    private fun whitelistScreen(): BatteryOptimizeAppListActivity {
        installApps("com.example.mail", "com.example.game")
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations("com.example.mail", true)
        val main = StartFlow.home()
        StartFlow.grantAllFiles()
        main.findViewById<View>(R.id.test_2).performClick()
        StartFlow.idle()
        val user = main.supportFragmentManager.fragments.first { it is UserFragment } as UserFragment
        rows(user.binding.rcvUser)[0].performClick()
        val settings = StartFlow.next(main) as UserSettingsActivity
        rows(settings.binding.userListView)[1].performClick()
        return StartFlow.next(settings) as BatteryOptimizeAppListActivity
    }

    /** F3: settings → 加速白名单 splits the apps by battery-optimisation state; a row opens the app's system page. */
    @Test
    fun whitelistSplitsAppsAndOpensAppDetails() {
        val screen = whitelistScreen()
        assertEquals(listOf("mail"), texts(screen.binding.rcvClose))
        assertEquals(listOf("game"), texts(screen.binding.rcvOpen))
        val shown = StartFlow.texts(screen.window.decorView)
        assertEquals(listOf("加速白名单", "已加入白名单（不受电池优化限制）", "mail", "未加入白名单（点击应用前往设置）", "game"), shown)
        rows(screen.binding.rcvClose)[0].performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals(Uri.parse("package:com.example.mail"), opened.data)
    }

    /** C2: tapping an app in the "open" list moves it to the top of the whitelist. */
    @Test
    fun openAppMovesToTheWhitelist() {
        val screen = whitelistScreen()
        rows(screen.binding.rcvOpen)[0].performClick()
        StartFlow.idle()
        assertEquals(listOf("game", "mail"), screen.closeAppList.map { it.title })
        assertTrue(screen.openAppList.isEmpty())
        assertEquals(listOf("game", "mail"), texts(screen.binding.rcvClose))
    }

    /** F4: the battery ranking lists used apps, most used first, with their usage time. */
    @Test
    fun batteryRankListsUsedAppsMostUsedFirst() {
        installApps("com.example.video", "com.example.maps", "com.example.idle")
        used("com.example.maps", 30)
        used("com.example.video", 150)
        val screen = screen(BatteryRankActivity::class.java) as BatteryRankActivity
        waitFor { screen.dataList.size == 2 }
        assertEquals(listOf("com.example.video", "com.example.maps"), screen.dataList.map { it.packageName })
        val shown = texts(screen.binding.recyclerView)
        assertTrue(shown.toString(), shown.indexOf("video") in 0 until shown.indexOf("maps"))
    }

    /** F5: home → 手机降温 kills the background apps, shows their icons, then opens the cooling result. */
    @Test
    fun coolingKillsBackgroundAppsThenShowsResult() {
        installApps("com.example.camera")
        val main = StartFlow.home()
        StartFlow.grantAllFiles()
        val home = main.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment
        val second = home.getBinding().rvSecond
        rows(second).first { StartFlow.texts(it).contains("手机降温") }.performClick()
        val cooling = StartFlow.next(main) as PowerCoolingAnimationActivity
        waitFor { shadowOf(cooling).peekNextStartedActivity() != null }
        assertEquals("com.example.camera", shadowOf(app.getSystemService(ActivityManager::class.java)).backgroundPackage)
        assertEquals("1", cooling.binding.tvLength.text.toString())
        assertTrue(cooling.binding.tvTemp.text.matches(Regex("(3\\d|40)℃")))
        val words = StartFlow.texts(cooling.window.decorView)
        assertEquals(listOf("手机温度", cooling.binding.tvTemp.text.toString(), "1", "个后台应用已关闭"), words.take(4))
        assertTrue(cooling.isFinishing)
    }

    /** F6: the cooling animation plays and the page closes itself after 8 s. */
    @Test
    fun batteryCoolingClosesAfterEightSeconds() {
        val screen = screen(BatteryCoolingActivity::class.java)
        StartFlow.idle(Duration.ofSeconds(7))
        assertFalse(screen.isFinishing)
        StartFlow.idle(Duration.ofSeconds(1))
        assertTrue(screen.isFinishing)
    }

    /** F7: the lag scan counts the installed apps, then opens the 卡慢优化 result. */
    @Test
    fun lagScanCountsAppsThenShowsResult() {
        installApps("com.example.a", "com.example.b")
        val screen = screen(KarmanOptimizationActivity::class.java) as KarmanOptimizationActivity
        StartFlow.idle(Duration.ofMillis(100))
        assertEquals("已扫描2 款应用", screen.binding.descText.text.toString())
        StartFlow.idle(Duration.ofMillis(100))
        assertEquals("卡慢优化", result(screen).getStringExtra("resultTitle"))
        assertTrue(screen.isFinishing)
    }

    /** F8: the speed-up progress counts to 100 %, then opens the 手机加速 result. */
    @Test
    fun speedUpProgressReachesHundredThenShowsResult() {
        val screen = screen(ResultNextActivity::class.java) as ResultNextActivity
        StartFlow.idle(Duration.ofMillis(10_200))
        assertEquals("100%", screen.requireBinding().tvLabel.text.toString())
        StartFlow.idle(Duration.ofMillis(1300))
        val shown = result(screen)
        assertEquals("手机加速", shown.getStringExtra("resultTitle"))
        assertEquals("您的手机后台很干净~", shown.getStringExtra("resultResult"))
    }

    /** F9: after 8 s the check-up shows its finished tips. */
    @Test
    fun appCheckUpShowsTipsAfterEightSeconds() {
        val screen = screen(AppCheckerActivity::class.java) as AppCheckerActivity
        StartFlow.idle(Duration.ofSeconds(8))
        assertEquals("定期体检，保护手机安全", screen.findViewById<TextView>(R.id.tv_tip2).text.toString())
        assertTrue(screen.binding.tipText.isShown && screen.binding.tipText.text.toString() == "体检完成")
    }

    /** F10: the virus search opens its result at once and closes. */
    @Test
    fun findVirusOpensResultAtOnce() {
        val screen = screen(FindVirusActivity::class.java)
        assertEquals("查找完成", result(screen).getStringExtra("resultTitle"))
        assertTrue(screen.isFinishing)
    }

    /** P3: the home pager's 立即加速 kills the cached apps' background processes and shows the memory freed. */
    @Test
    fun phoneBoostKillsBackgroundAppsAndShowsMemoryFreed() {
        installApps("com.example.music")
        val main = StartFlow.home()
        StartFlow.grantAllFiles()
        val page = homePage(main, PhoneSpeedUpFragment::class.java) as PhoneSpeedUpFragment
        page.binding.clickLayout.performClick()
        val tips = page.binding.tipsText
        waitFor { tips.visibility == View.VISIBLE }
        assertTrue(tips.text.matches(Regex("-?\\d+\\.\\d")))
        assertEquals("com.example.music", shadowOf(app.getSystemService(ActivityManager::class.java)).backgroundPackage)
    }

    /** P4: the home pager's 立即杀毒 scans and opens the antivirus result. */
    @Test
    fun antivirusScanOpensResult() {
        val main = StartFlow.home()
        StartFlow.grantAllFiles()
        val page = homePage(main, PhoneSafeFragment::class.java) as PhoneSafeFragment
        page.getBinding().clickLayout.performClick()
        val shown = result(main)
        assertEquals("杀毒完成", shown.getStringExtra("resultTitle"))
        assertEquals("暂无发现可疑文件，您的手机很健康！", shown.getStringExtra("resultResult"))
    }

    /** C13: without all-files access 立即杀毒 shows the storage tips dialog and starts no scan. */
    @Test
    fun antivirusWithoutStorageAccessShowsTips() {
        val main = StartFlow.home()
        ShadowDialog.getLatestDialog()?.dismiss()
        val page = homePage(main, PhoneSafeFragment::class.java) as PhoneSafeFragment
        page.getBinding().clickLayout.performClick()
        StartFlow.idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    /** P6: home → 卡慢优化 opens the optimisation result. */
    @Test
    fun lagOptimisationFromHomeOpensResult() {
        val main = StartFlow.home()
        StartFlow.grantAllFiles()
        val home = main.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment
        home.getBinding().ivOptimize.performClick()
        val shown = result(main)
        assertEquals("优化完成", shown.getStringExtra("resultTitle"))
    }

    /** C12: the start flow's speed-up step kills the background apps and opens the 手机加速 result. */
    @Test
    fun startFlowSpeedUpKillsAppsAndShowsResult() {
        installApps("com.example.shop")
        StartFlow.home()
        // The user has done every start-flow step but the speed-up.
        listOf(10002, 10003, 10004).forEach { FuncState.recordFunctionState(it, true) }
        // Opened again today, the checklist goes on to the prompt, whose button runs the pending step.
        val flow = StartFlow.next(StartFlow.relaunch()) as StartFlowFunc2Activity
        assertEquals(10001, flow.currentFlowId)
        StartFlow.tap(flow.window.decorView, "立即处理")
        waitFor { shadowOf(flow).peekNextStartedActivity() != null }
        assertEquals("com.example.shop", shadowOf(app.getSystemService(ActivityManager::class.java)).backgroundPackage)
        assertEquals("手机加速", result(flow).getStringExtra("resultTitle"))
    }
}
