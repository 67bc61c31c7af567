package com.jallenia.clear

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.util.ObservableManager
import com.csxx.cleanmaster.R
import com.google.gson.internal.g_2
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.clear.ui.activity.AboutUsActivity
import com.jallenia.clear.ui.activity.BroadbandSpeedActivity
import com.jallenia.clear.ui.activity.ClearPunchCardActivity
import com.jallenia.clear.ui.activity.FeedBackActivity
import com.jallenia.clear.ui.activity.FlashLightActivity
import com.jallenia.clear.ui.activity.GlowStickActivity
import com.jallenia.clear.ui.activity.LightActivity
import com.jallenia.clear.ui.activity.LuckyWheelActivity
import com.jallenia.clear.ui.activity.NewLoanActivity
import com.jallenia.clear.ui.activity.NoticeCenterActivity
import com.jallenia.clear.ui.activity.PermissionGuideActivity
import com.jallenia.clear.ui.activity.PolicySettingActivity
import com.jallenia.clear.ui.activity.ScreenLightActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.jallenia.clear.ui.activity.TrashClearResultActivity
import com.jallenia.clear.ui.activity.UserSettingsActivity
import com.jallenia.clear.ui.activity.VideoActivity
import com.jallenia.clear.constant.CommonConst
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import event.clear.ClearSizeEvent
import org.greenrobot.eventbus.EventBus
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.util.SpeedTester
import cache.CacheStore
import com.jallenia.clear.ui.activity.SpeedActivity
import org.junit.Assert.assertNotEquals
import org.robolectric.shadows.ShadowNetworkInfo
import speedtest.LocalSpeedServer
import com.jallenia.clear.StartFlow.media
import com.jallenia.clear.StartFlow.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Jobs of the tools, of settings, information and the Me tab, and of the slimming tab. */
@RunWith(RobolectricTestRunner::class)
class ToolsAndSettingsJobsTest {

    @After
    fun stop() = StartFlow.endProcess()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens a screen with the intent its caller in the program builds, on a device with storage. */
    private inline fun <reified T : Activity> open(extras: Intent.() -> Unit = {}): T {
        ShadowEnvironment.addExternalDir("sdcard")
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 shl 20, 6 shl 20, 6 shl 20)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT
        )
        return StartFlow.start(Intent(app, T::class.java).apply(extras)) as T
    }

    /** A camera with a flash, as the torch screens look for. */
    private fun flashCamera(): CameraManager {
        val manager = app.getSystemService(CameraManager::class.java)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(manager).addCamera("0", characteristics)
        return manager
    }

    /** Clicks the drawn row of the list [rv] at [position], as a tap on it does. */
    private fun clickRow(rv: RecyclerView, position: Int) = StartFlow.row(rv, index = position).performClick()

    private fun clickChild(rv: RecyclerView, position: Int, id: Int) = StartFlow.row(rv, index = position).findViewById<View>(id).performClick()

    private fun Activity.nextClass(): String? = shadowOf(this).nextStartedActivity?.component?.className

    private fun latestAlertMessage(): String =
        (ShadowDialog.getLatestDialog() as AlertDialog).let { shadowOf(it).message.toString() }

    /** Home, then the user grants all-files access in the system settings and comes back: the media scan runs. */
    private fun homeWithFilesScanned(done: () -> Boolean): Activity {
        val main = StartFlow.home()
        StartFlow.grantAllFiles()
        InstrumentationRegistry.getInstrumentation().apply { callActivityOnPause(main); callActivityOnResume(main) }
        waitFor(done = done)
        return main
    }

    /** The Me tab of the home screen. */
    private fun meTab(): Activity {
        val main = StartFlow.home()
        main.findViewById<View>(R.id.test_2).performClick()
        StartFlow.idle()
        return main
    }

    /** G1: a tap on the switch lights the torch of the flash camera, the next tap puts it out. */
    @Test
    fun flashlightSwitchesTheTorch() {
        val camera = flashCamera()
        val torch = open<FlashLightActivity>()
        torch.binding.ivFlashLightSwitch.performClick()
        assertTrue(shadowOf(camera).getTorchMode("0"))
        assertEquals(View.VISIBLE, torch.binding.ivLightLeftBg.visibility)
        Thread.sleep(600)
        torch.binding.ivFlashLightSwitch.performClick()
        assertFalse(shadowOf(camera).getTorchMode("0"))
        assertEquals(View.INVISIBLE, torch.binding.ivLightLeftBg.visibility)
    }

    /** G1: with no flash camera the user is told so. */
    @Test
    fun flashlightWithoutFlashCameraSaysSo() {
        open<FlashLightActivity>()
        assertEquals("没有发现带手电筒的相机", ShadowToast.getTextOfLatestToast())
    }

    /** G2: with the camera permission the strobe blinks the torch on and off each second. */
    @Test
    fun strobeBlinksTheTorch() {
        val camera = flashCamera()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val light = open<LightActivity>()
        light.binding.ivFlashLightSwitch.performClick()
        StartFlow.idle(Duration.ofMillis(500))
        assertTrue(shadowOf(camera).getTorchMode("0"))
        StartFlow.idle(Duration.ofMillis(1000))
        assertFalse(shadowOf(camera).getTorchMode("0"))
        StartFlow.idle(Duration.ofMillis(1000))
        assertTrue(shadowOf(camera).getTorchMode("0"))
        Thread.sleep(600) // the switch drops taps within 500 ms of real time
        light.binding.ivFlashLightSwitch.performClick()
        assertFalse(shadowOf(camera).getTorchMode("0"))
        repeat(4) {
            StartFlow.idle(Duration.ofMillis(500))
            assertFalse(shadowOf(camera).getTorchMode("0"))
        }
    }

    /** G3: the switch turns the white screen on, the text beneath turns it off again. */
    @Test
    fun screenLightTogglesTheBrightImage() {
        val light = open<ScreenLightActivity>()
        StartFlow.tap(light.window.decorView, "开启补光")
        assertEquals(View.VISIBLE, light.binding.screenLightOnImage.visibility)
        assertEquals(View.GONE, light.binding.screenLightOffImage.visibility)
        StartFlow.tap(light.window.decorView, "关闭补光")
        assertEquals(View.VISIBLE, light.binding.screenLightOffImage.visibility)
    }

    /** G4: the glow stick page opens and its back button closes it. */
    @Test
    fun glowStickOpensAndCloses() {
        val stick = open<GlowStickActivity>()
        stick.binding.ivBack.performClick()
        assertTrue(stick.isFinishing)
    }

    /** G6: after a moment the (simulated) speeds show, and the page closes after 6 s. */
    @Test
    fun broadbandCheckShowsSpeedsAndCloses() {
        val check = open<BroadbandSpeedActivity>()
        StartFlow.idle(Duration.ofMillis(700))
        assertTrue(check.binding.showSpeedTxt.text.toString().toInt() in 30..59)
        assertTrue(check.binding.currentProgressTxt.text.toString().toInt() in 290..319)
        val speeds = listOf("最低网速", check.binding.showSpeedTxt.text.toString(), "最高网速", check.binding.currentProgressTxt.text.toString())
        assertEquals(speeds, StartFlow.texts(check.window.decorView).takeLast(4))
        StartFlow.idle(Duration.ofSeconds(6))
        assertTrue(check.isFinishing)
    }

    /** G7: a tap spins the wheel's pointer to a new angle. */
    @Test
    fun luckyWheelSpins() {
        val wheel = open<LuckyWheelActivity>()
        assertTrue(StartFlow.texts(wheel.window.decorView).any { it.startsWith("转盘上的运动") })
        StartFlow.tap(wheel.window.decorView, "开始")
        StartFlow.idle(Duration.ofSeconds(11))
        assertTrue(wheel.binding.btnWheelPoint.rotation >= 1f)
        assertFalse(wheel.isSpinning)
    }

    /** G8: a typed loan of 100 (万元) over the default 5 years at 3.25% gives the first payment. */
    @Test
    fun mortgageShowsTheFirstMonthPayment() {
        val loan = open<NewLoanActivity>()
        assertEquals(listOf("房贷计算", "贷款金额(万元)", "还款方式", "等额本息", "贷款年限", "5年", "年利率", "3.25%", "开始计算"), StartFlow.texts(loan.window.decorView))
        loan.findViewById<EditText>(R.id.et_loan_num).setText("100")
        loan.findViewById<View>(R.id.tv_start_loan).performClick()
        assertEquals("首月还款：18080.00元", latestAlertMessage())
        loan.findViewById<View>(R.id.tv_tool_loan_type).performClick()
        loan.findViewById<View>(R.id.tv_start_loan).performClick()
        assertEquals("首月还款：19375.00元", latestAlertMessage())
    }

    /** G9: the punch-card page opens and its back button closes it. */
    @Test
    fun punchCardOpensAndCloses() {
        val card = open<ClearPunchCardActivity>()
        assertEquals("清理打卡", StartFlow.texts(card.window.decorView).first())
        card.binding.ivBack.performClick()
        assertTrue(card.isFinishing)
    }

    /** P12, H1: the Me tab lists its functions; 设置 opens the settings list with its rows. */
    @Test
    fun meTabOpensTheSettingsList() {
        val main = meTab()
        val grid = main.findViewById<RecyclerView>(R.id.rcv_user)
        assertEquals(3, grid.adapter!!.itemCount)
        clickRow(grid, 0)
        val settings = StartFlow.next(main) as UserSettingsActivity
        assertEquals(3, settings.binding.userListView.adapter!!.itemCount)
    }

    /** C3: 隐私设置 opens the privacy settings; 加速白名单 without storage access shows the tips dialog. */
    @Test
    fun settingsEntriesOpenTheirPages() {
        val settings = open<UserSettingsActivity>()
        clickRow(settings.binding.userListView, 0)
        assertEquals(PolicySettingActivity::class.java.name, settings.nextClass())
        clickRow(settings.binding.userListView, 1)
        StartFlow.idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.buExit))
    }

    /** H2: the permission states show; rows open the privacy policy and the about page. */
    @Test
    fun privacySettingsShowPermissionStates() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val policy = open<PolicySettingActivity>()
        assertEquals("已开启", policy.mBinding.tvPhoneState.text)
        assertEquals("未开启", policy.mBinding.tvStorageState.text)
        assertEquals(listOf("电话权限", "已开启", "用户协议", "存储权限", "未开启"), StartFlow.texts(policy.window.decorView).drop(2).take(5))
        policy.mBinding.itemPrivacy.performClick()
        assertEquals(g_2.g(), shadowOf(policy).nextStartedActivity.getStringExtra("url"))
        policy.mBinding.itemAbout.performClick()
        assertEquals(AboutUsActivity::class.java.name, policy.nextClass())
    }

    /** C18: before and after the phone permission is granted, the permission row opens this app's system settings. */
    @Test
    fun permissionRowOpensAppSettings() {
        val policy = open<PolicySettingActivity>()
        policy.mBinding.itemPermission.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(policy).nextStartedActivity.action)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        policy.mBinding.itemPermission.performClick()
        val intent = shadowOf(policy).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:" + app.packageName, intent.dataString)
    }

    /** H3, C17: 关于我们 shows the version; the privacy policy and agreement open in the web view. */
    @Test
    fun aboutShowsVersionAndOpensPolicies() {
        val main = meTab()
        clickRow(main.findViewById(R.id.rcv_user), 1)
        val about = StartFlow.next(main) as AboutUsActivity
        assertTrue(about.binding.tvVersion.text.startsWith("V1.0"))
        about.binding.llPolicy.performClick()
        val web = shadowOf(about).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(g_2.g(), web.getStringExtra("url"))
        about.binding.llAgreement.performClick()
        assertEquals(g_2.h(), shadowOf(about).nextStartedActivity.getStringExtra("url"))
        for ((url, title) in listOf(g_2.g() to "<title>隐私政策</title>", g_2.h() to "<title>用户协议</title>")) {
            assertTrue(app.assets.open(url.substringAfter("android_asset/")).reader().readText().contains(title))
        }
    }

    /** H4, C16: empty feedback is refused; written feedback is thanked and the screen closes. */
    @Test
    fun feedbackIsSubmitted() {
        val main = meTab()
        clickRow(main.findViewById(R.id.rcv_user), 2)
        val feedback = StartFlow.next(main) as FeedBackActivity
        assertEquals("请输入您的问题或建议", feedback.binding.et.hint)
        StartFlow.tap(feedback.window.decorView, "提交")
        assertEquals("还没有填写哦", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        feedback.binding.et.setText("清理很快")
        StartFlow.tap(feedback.window.decorView, "提交")
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }

    /** H5: the notice centre opens and its back button closes it. */
    @Test
    fun noticeCentreOpensAndCloses() {
        val notices = open<NoticeCenterActivity>()
        assertEquals(listOf("通知中心", "暂无新通知"), StartFlow.texts(notices.window.decorView))
        notices.binding.ivBack.performClick()
        assertTrue(notices.isFinishing)
    }

    /** H6: the guide names the app in its title and closes with its delete button. */
    @Test
    fun permissionGuideNamesTheApp() {
        val guide = open<PermissionGuideActivity>()
        assertEquals("请在设置中为手机清理开启以下权限", guide.binding.tvTitle.text.toString())
        guide.binding.ivDelete.performClick()
        assertTrue(guide.isFinishing)
    }

    /** H7: the cleaned size shows beside its label, or alone when there is no result text. */
    @Test
    fun trashResultShowsTheCleanedSize() {
        val withResult = open<TrashClearResultActivity> { putExtra("file_size", "12.5MB"); putExtra("result", "ok") }
        assertEquals("12.5MB", withResult.binding.tvCleanSize.text.toString())
        assertEquals("12.5MB", labelled(withResult.binding.root, "已清理"))
        assertEquals(View.GONE, withResult.binding.tvTips.visibility)
        val alone = open<TrashClearResultActivity> { putExtra("file_size", "3MB") }
        assertEquals("3MB", alone.binding.tvTips.text.toString())
        assertEquals("3MB", labelled(alone.binding.root, "清理完成"))
        alone.binding.stvComplete.performClick()
        assertTrue(alone.isFinishing)
    }

    /** P12: the lock-screen clock button shows the clock dialog after the reward ad. */
    @Test
    fun meTabShowsTheClockDialog() {
        val main = meTab()
        main.findViewById<View>(R.id.btn_user_lock).performClick()
        StartFlow.idle(Duration.ofSeconds(2))
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dismiss))
    }

    /** C19: the first decline shows the further notice, the second closes the app. */
    @Test
    fun decliningTheAgreementWarnsFirst() {
        val splash = StartFlow.launchSplash()
        val dialog = StartFlow.agreementView(splash)
        dialog.findViewById<View>(R.id.tvDisagree).performClick()
        StartFlow.idle()
        assertTrue(StartFlow.texts(dialog).contains(app.getString(R.string.agreement_dialog_context8)))
        dialog.findViewById<View>(R.id.tvDisagree).performClick()
        StartFlow.idle(Duration.ofSeconds(3))
        assertTrue(splash.isFinishing)
    }

    /** P11: the slimming tab shows used storage and the category grid; a category opens its cleaner. */
    @Test
    fun slimmingTabShowsStorageAndOpensACategory() {
        val main = StartFlow.home()
        main.findViewById<View>(R.id.test_3).performClick()
        StartFlow.idle(Duration.ofSeconds(3))
        val page = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SlimmingDownFragment>().first()
        assertEquals("62%", page.binding.tvPro.text.toString())
        assertEquals("62%", labelled(page.requireView(), "已用空间"))
        assertTrue(page.binding.tvSd.text.toString(), page.binding.tvSd.text.contains("空间剩"))
        assertEquals(8, page.binding.rvFile.adapter!!.itemCount)
        assertTrue(StartFlow.texts(page.binding.rvContent).contains("没有发现相关内容哦~"))
        clickRow(page.binding.rvFile, 1)
        val video = shadowOf(main).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, video.component!!.className)
        assertEquals("视频", video.getStringExtra(CommonConst.KEY_FUNCTION))
    }

    /** P11: back on the tab after the media scan, the largest files are listed preselected; delete removes them. */
    @Test
    fun slimmingTabDeletesTheListedBigFiles() {
        val big = media("Movies/holiday.mp4", 40_000)
        val first = homeWithFilesScanned { ObservableManager.instance.getCachedList("BIG_KEY").map { it.filePath } == listOf(big.path) }
        first.finish()
        val main = StartFlow.pastStartFlow(StartFlow.relaunch())
        main.findViewById<View>(R.id.test_3).performClick()
        StartFlow.idle(Duration.ofSeconds(3))
        val page = main.supportFragmentManager.fragments.filterIsInstance<SlimmingDownFragment>().first()
        assertEquals(listOf(big.path), page.fileInformationList.map { it.fileFrom })
        page.binding.tvClean.performClick()
        StartFlow.idle()
        assertFalse(big.exists())
        assertTrue(page.fileInformationList.isEmpty())
    }

    /** P11: a finished WeChat or QQ clean refreshes the document count on the 文档 tile, not on another. */
    @Test
    fun slimmingTabCountsDocumentsOnItsOwnTile() {
        media("Download/notes.txt", 100)
        val main = homeWithFilesScanned { ObservableManager.instance.getCachedList("TXT_KEY").size == 1 }
        main.findViewById<View>(R.id.test_3).performClick()
        StartFlow.idle(Duration.ofSeconds(3))
        val page = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SlimmingDownFragment>().first()
        val sizes = { page.slimmingDownList.associate { it.functionName to it.size } }
        val before = sizes()
        EventBus.getDefault().post(ClearSizeEvent(1, 0))
        StartFlow.idle()
        assertEquals(before + ("文档" to 1), sizes())
    }

    /** D12: with fewer than six big files, the slimming page lists them all. */
    @Test
    fun slimmingPageListsAFewBigFiles() {
        (1..3).map { media("Download/f$it.zip", it * 1000) }
        val main = homeWithFilesScanned { ObservableManager.instance.getCachedList("BIG_KEY").size == 3 }
        main.startActivity(Intent(main, SlimmingDownActivity::class.java))
        val slim = StartFlow.next(main, Duration.ofSeconds(2)) as SlimmingDownActivity
        StartFlow.idle(Duration.ofSeconds(2))
        assertEquals(3, slim.binding.rcvFile.adapter!!.itemCount)
    }

    /** D12: the slimming page shows used storage, the category grid and the six largest files. */
    @Test
    fun slimmingPageShowsStorageCategoriesAndBigFiles() {
        val files = (1..7).map { media("Download/f$it.zip", it * 1000) }
        val main = homeWithFilesScanned { ObservableManager.instance.getCachedList("BIG_KEY").size == 7 }
        main.startActivity(Intent(main, SlimmingDownActivity::class.java))
        val slim = StartFlow.next(main, Duration.ofSeconds(2)) as SlimmingDownActivity
        StartFlow.idle(Duration.ofSeconds(2))
        assertEquals("62%", slim.binding.tvPercent.text.toString())
        assertEquals("62%", labelled(slim.binding.root, "已用空间"))
        assertEquals(8, slim.binding.rcvFunction.adapter!!.itemCount)
        assertEquals(6, slim.binding.rcvFile.adapter!!.itemCount)
        clickChild(slim.binding.rcvFile, 0, R.id.iv_selector)
        slim.binding.btnClear.performClick()
        StartFlow.idle(Duration.ofSeconds(2))
        // The listed files come preselected; the tap kept the largest, the others are deleted.
        assertEquals(listOf(true, false, false, false, false, false, true), files.reversed().map { it.exists() })
    }

    /** G5, R39: on Wi-Fi the test measures latency, download and upload against the configured server, draws both curves and keeps the history. */
    @Test
    fun speedTestMeasuresAgainstTheConfiguredServer() {
        val server = LocalSpeedServer().start()
        CacheStore.put(SpeedTester.SERVER_KEY, server.url)
        CacheStore.put(SpeedTester.LATENCY_HOST_KEY, server.hostAndPort)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val speed = open<SpeedActivity>()
        Thread.sleep(2100)
        speed.binding.tvStart.performClick()
        assertEquals("停止测速", speed.binding.tvStart.text.toString())
        waitFor(40) { CacheStore.get("history", "null") != "null" }
        server.stop()
        assertNotEquals("null", CacheStore.get("history", "null"))
        assertEquals("WIFI", speed.binding.tvNetTypeMain.text.toString())
        assertTrue(speed.binding.tvNetDelayMain.text.endsWith("ms"))
        assertEquals("WIFI", labelled(speed.binding.root, "网络类型"))
        assertEquals(speed.binding.tvNetDelayMain.text.toString(), labelled(speed.binding.root, "网络延迟"))
        assertTrue(speed.binding.downLiveLinechart.lineChartView.dataset.points.size >= 21)
        assertTrue(speed.binding.upLiveLinechart.lineChartView.dataset.points.isNotEmpty())
        assertEquals(View.VISIBLE, speed.binding.tvRestart.visibility)
        val down = speed.historyList.last().down.toDouble()
        assertTrue("$down Mbps", down > 1 && down < 20)
    }
}
