package com.jallenia.clear

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cache.CacheStore
import app.util.FuncState
import com.csxx.cleanmaster.R
import com.jallenia.clear.adapter.ViewPagerFragmentAdapter
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.fragment.PhoneVideoClearFragment
import com.jallenia.clear.ui.fragment.PhoneWechatClearFragment
import com.jallenia.clear.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.SimpleTimeZone
import java.util.TimeZone

/** Jobs A3, A4, A5, P5, P8, C14, C15 and C22: the start flows, the result page and the home cards. */
@RunWith(RobolectricTestRunner::class)
class StartFlowsJobsTest {

    @After
    fun stop() = StartFlow.endProcess()

    private val app get() = RuntimeEnvironment.getApplication()

    /** A3: after the agreement the splash opens the daily checklist with four pending fixes; "clean all" opens the speed-up result. */
    @Test
    fun dailyChecklistCleansAllIntoTheSpeedUpResult() {
        val flow = StartFlow.agree(StartFlow.launchSplash())
        assertEquals("4", text(flow, R.id.must_pending_tv))
        assertTrue(text(flow, R.id.must_start_flow_func_title_2_any).endsWith("MB残余垃圾"))
        flow.findViewById<View>(R.id.btn_clean_all).performClick()
        val result = StartFlow.next(flow)
        assertTrue(result is ResultActivity)
        assertEquals("手机加速", text(result, R.id.tv_title))
    }

    /** A3: a fix done today (the cooling) shows its done mark instead of its button when the checklist comes back, and the pending count drops. */
    @Test
    fun dailyChecklistMarksFinishedFixes() {
        val flow = StartFlow.agree(StartFlow.launchSplash())
        StartFlow.tap(flow.window.decorView, "立即降温")
        assertTrue(shadowOf(flow).nextStartedActivity.getBooleanExtra("isFromStartFlow", false))
        StartFlow.comeBack(flow)
        assertEquals("3", text(flow, R.id.must_pending_tv))
        assertEquals(View.GONE, flow.findViewById<View>(R.id.must_start_flow_func_btn_4_any).visibility)
        assertEquals(View.VISIBLE, flow.findViewById<View>(R.id.must_start_flow_func_complete_4_any).visibility)
        assertEquals(View.VISIBLE, flow.findViewById<View>(R.id.must_start_flow_func_btn_1_any).visibility)
    }

    /** A3: each fix button runs its own row's fix: 立即加速 the speed-up, 立即清理 the junk cleaner. */
    @Test
    fun dailyChecklistButtonsFixTheirOwnRows() {
        val flow = StartFlow.agree(StartFlow.launchSplash())
        StartFlow.tap(flow.window.decorView, "立即加速")
        val result = StartFlow.next(flow)
        assertEquals("手机加速", text(result, R.id.tv_title))
        StartFlow.comeBack(flow)
        assertEquals(View.VISIBLE, flow.findViewById<View>(R.id.must_start_flow_func_complete_1_any).visibility)
        assertEquals(View.VISIBLE, flow.findViewById<View>(R.id.must_start_flow_func_btn_2_any).visibility)
        StartFlow.tap(flow.window.decorView, "立即清理")
        assertEquals(TrashClearActivity::class.java.name, shadowOf(flow).nextStartedActivity.component!!.className)
    }

    /** A4: opened again the same day, the checklist goes straight on to the single-task prompt, whose back leads home. */
    @Test
    fun secondLaunchTodayGoesToTheSingleTaskPromptAndBackHome() {
        StartFlow.home()
        val flow1 = StartFlow.relaunch()
        assertTrue(flow1 is StartFlowFunc1Activity && flow1.isFinishing)
        val flow2 = StartFlow.next(flow1) as StartFlowFunc2Activity
        assertTrue(flow2.currentFlowId in 10001..10004)
        flow2.findViewById<View>(R.id.must_back_any).performClick()
        assertTrue(StartFlow.next(flow2) is MainActivity)
        assertTrue(flow2.isFinishing)
    }

    /** A4 rule: the day ends at local midnight, so a start made before it, though after midnight UTC, is yesterday's and the checklist shows again. */
    @Test
    fun startBeforeLocalMidnightIsYesterdays() {
        StartFlow.home()
        val now = System.currentTimeMillis()
        val sinceUtcMidnight = now % 86_400_000L
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(SimpleTimeZone(-(sinceUtcMidnight / 2).toInt(), "west"))
            CacheStore.put("LastStartTime", now - sinceUtcMidnight * 3 / 4)
            val flow1 = StartFlow.relaunch()
            assertTrue(flow1 is StartFlowFunc1Activity && !flow1.isFinishing)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** C15: the prompt's button runs the pending step; with only the junk step left, it opens the junk cleaner as a start-flow step. */
    @Test
    fun promptButtonRunsThePendingJunkStep() {
        StartFlow.home()
        StartFlow.grantAllFiles()
        listOf(10001, 10003, 10004).forEach { FuncState.recordFunctionState(it, true) }
        val flow2 = StartFlow.next(StartFlow.relaunch()) as StartFlowFunc2Activity
        assertEquals(10002, flow2.currentFlowId)
        StartFlow.tap(flow2.window.decorView, "立即处理")
        val trash = StartFlow.next(flow2)
        assertTrue(trash is TrashClearActivity)
        assertTrue(trash.intent.getBooleanExtra("isFromStartFlow", false))
    }

    /** A4: with every step done, the prompt puts its step back as pending, in memory and in the stored flags. */
    @Test
    fun promptWithNothingPendingStoresItsStepAsPending() {
        StartFlow.home()
        (10001..10004).forEach { FuncState.recordFunctionState(it, true) }
        val flow2 = StartFlow.next(StartFlow.relaunch()) as StartFlowFunc2Activity
        assertEquals(false, FuncState.stateMap[flow2.currentFlowId])
        assertEquals(false, CacheStore.get("Func1CompleteState", true))
        assertEquals(true, CacheStore.get("Func2CompleteState", false))
    }

    /** A5: the result page shows its texts and recommends functions; a tapped recommendation opens the screen its name says. */
    @Test
    fun resultPageOpensTheRecommendedFunction() {
        StartFlow.home()
        StartFlow.grantAllFiles()
        val intent = Intent(app, ResultActivity::class.java)
            .putExtra("resultTitle", "清理完成").putExtra("resultTips", "本次清理垃圾文件")
            .putExtra("resultResult", "12.00MB").putExtra("resultDisableName", "垃圾清理")
        var result = StartFlow.start(intent) as ResultActivity
        assertEquals("清理完成", text(result, R.id.tv_title))
        assertEquals("12.00MB", text(result, R.id.tv_result))
        val targets = mapOf(
            "安装包清理" to ApkCleanerActivity::class.java, "微信清理" to WXClearActivity::class.java,
            "QQ清理" to QQClearActivity::class.java, "深度清理" to MainDepthClearActivity::class.java,
            "视频清理" to MainVideoClearActivity::class.java, "软件卸载" to AppUninstallActivity::class.java
        )
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(
            android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName,
            android.app.AppOpsManager.MODE_ALLOWED
        )
        var rows = result.pendingItems.map { it.functionName }
        // The page draws its rows at random; a visit that draws none of the functions above is left for another.
        repeat(30) {
            if (rows.any { it in targets }) return@repeat
            result = StartFlow.start(intent) as ResultActivity
            rows = result.pendingItems.map { it.functionName }
        }
        assertTrue(rows.isNotEmpty() && rows.size <= 3 && "垃圾清理" !in rows)
        val position = rows.indexOfFirst { it in targets }
        clickRow(result.findViewById(R.id.rcv_function), position)
        val opened = StartFlow.next(result)
        assertEquals(targets[rows[position]], opened.javaClass)
        assertTrue(result.isFinishing)
    }

    /** C22: the result page's back button closes it. */
    @Test
    fun resultPageBackButtonClosesIt() {
        StartFlow.home()
        val result = StartFlow.start(
            Intent(app, ResultActivity::class.java).putExtra("resultTitle", "杀毒完成")
        )
        result.findViewById<View>(R.id.iv_back).performClick()
        StartFlow.idle()
        assertTrue(result.isFinishing)
    }

    /** C22: back on the QQ and deep cleaners asks whether to leave; the dialog's confirm leaves. */
    @Test
    fun cleanerBackDialogAsksToLeave() {
        StartFlow.home()
        for (type in listOf(QQClearActivity::class.java, MainDepthClearActivity::class.java)) {
            val cleaner = StartFlow.start(Intent(app, type)) as androidx.fragment.app.FragmentActivity
            cleaner.onBackPressed()
            StartFlow.idle()
            val dialog = cleaner.supportFragmentManager.fragments.filterIsInstance<QQClearDialog>().single().requireView()
            assertEquals(listOf("温馨提示", "文件还未清理，确定要退出吗？"), listOf(R.id.dialog_tv_qq_title, R.id.dialog_tv_qq_body).map { dialog.findViewById<TextView>(it).text.toString() })
            dialog.findViewById<TextView>(R.id.dialog_but_qq_r).performClick()
            assertTrue(cleaner.isFinishing)
        }
    }

    /** P5: with all-files access, the home pager's video and WeChat cards open their cleaners. */
    @Test
    fun pagerCardsOpenVideoAndWechatCleaners() {
        val main = StartFlow.home()
        StartFlow.grantAllFiles()
        val pager = homePage(main).binding.viewPager
        val pages = (pager.adapter as ViewPagerFragmentAdapter).fragments
        pager.currentItem = pages.indexOfFirst { it is PhoneVideoClearFragment }
        StartFlow.idle()
        val video = pages.first { it is PhoneVideoClearFragment }.requireView()
        assertEquals("清理短视频", (video.findViewById<TextView>(R.id.tv_click)).text.toString())
        video.findViewById<View>(R.id.rl_click).performClick()
        assertTrue(StartFlow.next(main) is MainVideoClearActivity)

        pager.currentItem = pages.indexOfFirst { it is PhoneWechatClearFragment }
        StartFlow.idle()
        pages.first { it is PhoneWechatClearFragment }.requireView().findViewById<View>(R.id.rl_click).performClick()
        assertTrue(StartFlow.next(main) is WXClearActivity)
    }

    /** P8: the home tile "通知栏清理" asks for notification access first; with it, it searches the notifications and opens their manager. */
    @Test
    fun notificationTileOpensTheNotificationManager() {
        val main = StartFlow.home()
        StartFlow.grantAllFiles()
        val home = homePage(main)
        val tiles = home.binding.rvClear
        val tile = home.getClearList().indexOfFirst { it.name == "通知栏清理" }
        clickRow(tiles, tile)
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("清理通知栏需要开启权限", ask.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertNull(shadowOf(main).peekNextStartedActivity())
        ask.dismiss()

        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/app.service.NotificationServices")
        clickRow(tiles, tile)
        StartFlow.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertTrue(StartFlow.next(main) is NotificationManagerActivity)
    }

    /** C14: without all-files access the home card "深度清理" asks for it first; with it, the deep cleaner opens. */
    @Test
    fun deepCleanCardWaitsForAllFilesAccess() {
        val main = StartFlow.home()
        val cards = homePage(main).binding.rvSecond
        val before = ShadowDialog.getLatestDialog()
        clickRow(cards, 0)
        val tips = ShadowDialog.getLatestDialog()
        assertNotSame(before, tips)
        assertTrue(tips.isShowing && tips.findViewById<View>(R.id.buAgree) != null)
        assertNull(shadowOf(main).peekNextStartedActivity())

        StartFlow.grantAllFiles()
        clickRow(cards, 0)
        assertTrue(StartFlow.next(main) is MainDepthClearActivity)
    }

    private fun homePage(main: MainActivity): MainFragment =
        main.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment

    private fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** Taps the drawn row at [position] of [list], as a finger would. */
    private fun clickRow(list: RecyclerView, position: Int) {
        StartFlow.row(list, index = position).performClick()
        StartFlow.idle()
    }
}
