package com.jallenia.clear

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.csxx.cleanmaster.R
import com.jallenia.clear.adapter.MainClearAdapter
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import com.jallenia.clear.ui.fragment.UserFragment
import com.jallenia.clear.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs A1, P35, A2 and P1: from the launcher activity to the home screen. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    @After
    fun stopApp() {
        StartFlow.endProcess()
    }

    /** A1, P35: a first-time user agrees; the splash closes for the daily checklist (4 pending), and back, back reaches the home screen. */
    @Test
    fun agreeingOnFirstLaunchLeadsThroughTheChecklistToMainActivity() {
        val splash = StartFlow.launchSplash()
        assertTrue(splash.application is App)
        val checklist = StartFlow.agree(splash)
        assertTrue(splash.isFinishing)
        assertTrue(checklist is StartFlowFunc1Activity)
        assertEquals("4", checklist.text(R.id.must_pending_tv))
        assertEquals(MainActivity::class.java, StartFlow.pastStartFlow(checklist).javaClass)
    }

    /** P35: declining twice closes the splash without going on. */
    @Test
    fun decliningTwiceClosesTheSplash() {
        val splash = StartFlow.launchSplash()
        val disagree = StartFlow.agreementView(splash).findViewById<View>(R.id.tvDisagree)
        disagree.performClick()
        StartFlow.idle()
        assertFalse(splash.isFinishing)
        disagree.performClick()
        StartFlow.idle(Duration.ofSeconds(3))
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    /** A2, C1: the startup chain asks for storage; the bottom tabs switch the pages; back twice leaves. */
    @Test
    fun stepChainAsksForStorageThenTabsSwitchPagesAndBackTwiceLeaves() {
        val main = StartFlow.home()
        // The startup step chain first asks for all-files access with the storage tips dialog.
        val tips = ShadowDialog.getLatestDialog()
        assertTrue(tips.isShowing && tips.findViewById<View>(R.id.buExit) != null)
        assertEquals(MainFragment::class.java, resumedPage(main))
        main.findViewById<View>(R.id.test_3).performClick()
        StartFlow.idle()
        assertEquals(SlimmingDownFragment::class.java, resumedPage(main))
        main.findViewById<View>(R.id.test_2).performClick()
        StartFlow.idle()
        assertEquals(UserFragment::class.java, resumedPage(main))
        main.findViewById<View>(R.id.test_1).performClick()
        StartFlow.idle(Duration.ofSeconds(5))
        assertEquals(MainFragment::class.java, resumedPage(main))

        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** P1: the home page shows the free storage and its cleaning tiles. */
    @Test
    fun homePageShowsTheFreeStorage() {
        val main = StartFlow.home()
        val home = main.supportFragmentManager.fragments.first { it is MainFragment }
        val texts = StartFlow.texts(home.requireView())
        assertTrue(texts.contains("手机剩余空间24.000GB"))
        assertTrue(texts.containsAll(listOf("QQ专清", "微信专清", "安装包清理", "根目录清理", "通知栏清理", "深度清理")))
        val tiles = ((home as MainFragment).getBinding().rvClear.adapter as MainClearAdapter).data
        assertEquals(R.mipmap.ic_second_item_qq, tiles.first { it.name == "QQ专清" }.icon)
        assertEquals(R.mipmap.ic_second_item_wechat, tiles.first { it.name == "微信专清" }.icon)
    }

    private fun resumedPage(main: FragmentActivity): Class<*> =
        main.supportFragmentManager.fragments
            .single { it.isResumed && (it is MainFragment || it is SlimmingDownFragment || it is UserFragment) }
            .javaClass
}
