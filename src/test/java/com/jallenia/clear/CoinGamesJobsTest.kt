package com.jallenia.clear

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.redenvelope.RedPacketRainActivity
import com.ralterix.android.tools.redenvelope.StartRedPacketRainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Coin games of issue #19 (R1-R9), through the tools server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoinGamesJobsTest {

    @After
    fun stop() = StartFlow.endProcess()

    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** A tap, after the 500 ms that the games' click guard ignores a repeated tap for. */
    private fun tap(view: View) {
        Thread.sleep(510)
        view.performClick()
        StartFlow.idle()
    }

    /** R2: the start screen shows the day's plays from the server, a video adds one until none are left, start opens the rain. */
    @Test
    fun rainStartShowsPlaysAndVideosAddOne() {
        StartFlow.toolsServer()
        val home = StartFlow.home()
        StartRedPacketRainActivity.launch(home, false, true)
        val start = StartFlow.next(home)
        StartFlow.waitFor { start.text(R.id.must_packet_times_tv) == "剩余3次机会" }
        assertTrue(start.findViewById<View>(R.id.must_start_play_any).isSelected)
        tap(start.findViewById(R.id.must_play_reward_video_any))
        StartFlow.waitFor { start.text(R.id.must_packet_times_tv) == "剩余4次机会" }
        tap(start.findViewById(R.id.must_play_reward_video_any))
        StartFlow.waitFor { start.text(R.id.must_packet_times_tv) == "剩余5次机会" }
        assertEquals(View.VISIBLE, start.findViewById<View>(R.id.must_play_reward_grey_any).visibility)
        assertEquals(View.INVISIBLE, start.findViewById<View>(R.id.must_play_reward_video_any).visibility)
        tap(start.findViewById(R.id.must_start_play_any))
        assertEquals(RedPacketRainActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }
}
