/*
 * Drives the coin games (red-packet rain, nine-packet lottery, meal and sleep subsidies, shake,
 * card flip and prize pool) through their screens under Robolectric, against the tools server that
 * StartFlow.toolsServer sets up, in some tests with a fixed clock. Each test opens a game from the
 * home screen or hosts its fragment alone. It then taps views or on-screen words, waits for texts,
 * and reads the dialog shown last to check the coins credited. Coin texts pair a balance with its
 * cash value at 10000 coins per yuan, e.g. 150≈0.015.
 */
package com.jallenia.clear

import android.app.Activity
import android.app.Dialog
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.redenvelope.CarvePrizeActivity
import com.ralterix.android.tools.redenvelope.FlipRedPacketFragment
import com.ralterix.android.tools.redenvelope.LotteryRedPacketActivity
import com.ralterix.android.tools.redenvelope.LunchTimeActivity
import com.ralterix.android.tools.redenvelope.RedPacket
import com.ralterix.android.tools.redenvelope.RedPacketRainActivity
import com.ralterix.android.tools.redenvelope.RedPacketRainView
import com.ralterix.android.tools.redenvelope.ShakeFragment
import com.ralterix.android.tools.redenvelope.SleepTimeActivity
import com.ralterix.android.tools.redenvelope.StartRedPacketRainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import java.time.LocalDate
import java.time.ZoneId

/** Coin games (R1-R9), through the tools server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoinGamesJobsTest {

    /**
     * Runs after every test, passed or failed, so StartFlow.endProcess is called before the next
     * test sets up its device.
     */
    @After
    fun stop() = StartFlow.endProcess()

    /**
     * Reads a TextView by id and returns its text as a String; a missing id fails with a
     * NullPointerException, because the null from findViewById has its text read.
     */
    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * The View form looks inside a hosted fragment's view or a dialog's window rather than an
     * activity.
     */
    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** A tap, after the 500 ms that the games' click guard ignores a repeated tap for. */
    private fun tap(view: View) {
        // Sleeps 510 ms of real time, 10 ms past the guard, so taps in a row are not dropped as
        // repeats.
        Thread.sleep(510)
        // StartFlow.idle is called on both sides of the click: work the last step queued is
        // settled before it, and the click's own work after it.
        StartFlow.idle()
        view.performClick()
        StartFlow.idle()
    }

    /** A finger on [word] where [view]'s window draws it, after the click guard's 500 ms. */
    private fun tap(view: View, word: String) {
        // Same guard wait; here the target is found by the word drawn in the window, not by a view
        // handed in.
        Thread.sleep(510)
        StartFlow.tap(view, word)
    }

    /**
     * Throws when no dialog has been shown yet, because the platform value is returned as a
     * non-null Dialog; dialogText instead gives null for a missing or closed dialog.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The text of [id] in the dialog shown last, while it shows. */
    private fun dialogText(id: Int): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(id)?.text?.toString()

    /** Today at [hour]:00, for the server clock. */
    private fun today(hour: Int): Long =
        LocalDate.now().atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Opens the home screen, lets start launch a game from it, and returns the activity that home
     * started next, so the test works on the game screen.
     */
    private fun startFromHome(start: (Activity) -> Unit): Activity {
        val home = StartFlow.home()
        start(home)
        return StartFlow.next(home)
    }

    /**
     * Pauses then resumes the start screen, as when the rain screen on top of it finishes, so the
     * count it shows can be read afterwards.
     */
    private fun pauseAndResume(activity: Activity) =
        InstrumentationRegistry.getInstrumentation().apply { callActivityOnPause(activity); callActivityOnResume(activity) }

    /** R2: the start screen shows the day's plays from the server, a video adds one until none are left, start opens the rain. */
    @Test
    fun rainStartShowsPlaysAndVideosAddOne() {
        StartFlow.toolsServer()
        val start = startFromHome { StartRedPacketRainActivity.launch(it, false, true) }
        // The server grants 3 plays for the day; each video below adds one, 3 → 4 → 5.
        StartFlow.waitFor { start.text(R.id.must_packet_times_tv) == "剩余3次机会" }
        assertTrue(start.findViewById<View>(R.id.must_start_play_any).isSelected)
        tap(start.window.decorView, "看视频得次数")
        StartFlow.waitFor { start.text(R.id.must_packet_times_tv) == "剩余4次机会" }
        tap(start.window.decorView, "看视频得次数")
        StartFlow.waitFor { start.text(R.id.must_packet_times_tv) == "剩余5次机会" }
        // After the second video the reward-video button is hidden and its grey form shown.
        assertEquals(View.VISIBLE, start.findViewById<View>(R.id.must_play_reward_grey_any).visibility)
        assertEquals(View.INVISIBLE, start.findViewById<View>(R.id.must_play_reward_video_any).visibility)
        // The rain screen is only checked by class here; the next test plays it.
        tap(start.window.decorView, "开始")
        assertEquals(RedPacketRainActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }

    /**
     * R1 (and R2's count on return): 3-2-1, a 10 s rain whose tapped packet counts, the receive panel, the
     * server's coins offered doubled and then shown; back on the start screen one play fewer.
     */
    @Test
    fun rainCountsTappedPacketsAndDoublesTheCoins() {
        StartFlow.toolsServer()
        val start = startFromHome { StartRedPacketRainActivity.launch(it, false, true) }
        StartFlow.waitFor { start.text(R.id.must_packet_times_tv) == "剩余3次机会" }
        tap(start.window.decorView, "开始")
        val rain = StartFlow.next(start)
        // The countdown shows 3 before the rain begins.
        StartFlow.waitFor { rain.text(R.id.must_down_count_start_tv) == "3" }
        val view = rain.findViewById<RedPacketRainView>(R.id.must_red_packets_view)
        // packets is read by reflection from the view's private field; the reference is the view's
        // own list, so the wait below sees packets as the view adds them.
        @Suppress("UNCHECKED_CAST")
        val packets = RedPacketRainView::class.java.getDeclaredField("packets").apply { isAccessible = true }.get(view) as List<RedPacket>
        // Robolectric runs the rain's endless animator for one repeat only: the packet that it drops is tapped where it is.
        StartFlow.waitFor(10) { packets.isNotEmpty() }
        assertTrue(rain.text(R.id.must_play_count_tv).endsWith("s"))
        val packet = packets.first()
        // A single ACTION_DOWN at the packet's centre (x + width / 2, y + height / 2) is the tap
        // the view counts; no ACTION_UP is sent.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, packet.x + packet.width / 2, packet.y + packet.height / 2, 0))
        // The receive panel appears once the rain is over, with the timer at 0s and one packet
        // caught.
        StartFlow.waitFor(20) { rain.findViewById<View>(R.id.must_receive_layout).isShown }
        assertEquals("0s", rain.text(R.id.must_play_count_tv))
        assertEquals("+1", rain.text(R.id.must_packet_count_tv))
        assertTrue(rain.findViewById<View>(R.id.must_play_finish_any).isShown)
        // Back is ignored while the receive panel shows: the screen stays open.
        rain.onBackPressed()
        assertFalse(rain.isFinishing)
        tap(rain.findViewById(R.id.must_receive_packet_any))
        // Receiving credits the server's 10 coins: 10≈0.001元.
        StartFlow.waitFor { dialogText(R.id.must_coin_money_tv) == "10≈0.001元" }
        tap(dialog().findViewById(R.id.must_double_coin_any))
        // Doubling raises the balance to 20, while the count still reads the single award of 10.
        StartFlow.waitFor { dialogText(R.id.must_coin_money_tv) == "20≈0.002元" }
        assertEquals("10", dialogText(R.id.must_coin_count_tv))
        // The close button appears only after a delay, so this wait is given a longer limit.
        StartFlow.waitFor(5) { dialog().findViewById<View>(R.id.must_dialog_close_any).isShown }
        tap(dialog().findViewById(R.id.must_receive_any))
        // Receiving from the closing dialog finishes the rain screen.
        assertTrue(rain.isFinishing)
        pauseAndResume(start)
        // One play was spent on the rain: 3 − 1 = 2.
        assertEquals("剩余2次机会", start.text(R.id.must_packet_times_tv))
    }

    /** R3: a tapped packet opens for the server's coins; receive opens the next one, the ninth ends with the obtain dialog. */
    @Test
    fun lotteryOpensPacketsUntilAllNineAreOpen() {
        StartFlow.toolsServer()
        val lottery = startFromHome { LotteryRedPacketActivity.launch(it) }
        // The nine packet views, used at the end to check that none still takes clicks.
        val ids = listOf(
            R.id.must_packet_1_iv, R.id.must_packet_2_iv, R.id.must_packet_3_iv, R.id.must_packet_4_iv, R.id.must_packet_5_iv,
            R.id.must_packet_6_iv, R.id.must_packet_7_iv, R.id.must_packet_8_iv, R.id.must_packet_9_iv
        )
        // Packet 5 first; each opening adds 100 coins, so the balance reads 100 × packets opened.
        tap(lottery.findViewById(R.id.must_packet_5_iv))
        StartFlow.waitFor { dialogText(R.id.must_coin_money_tv) == "100≈0.01元" }
        assertEquals("100", dialogText(R.id.must_coin_count_tv))
        // An opened packet stops taking clicks.
        assertFalse(lottery.findViewById<View>(R.id.must_packet_5_iv).isClickable)
        // The receive dialog is kept: its receive button opens the next packet, so the same dialog
        // serves packets 2 to 8.
        val next = dialog()
        // Seven receives raise the balance from 200 to 800, at 100 coins per 0.01元.
        for (opened in listOf(200 to "0.02", 300 to "0.03", 400 to "0.04", 500 to "0.05", 600 to "0.06", 700 to "0.07", 800 to "0.08")) {
            tap(next.findViewById(R.id.must_receive_any))
            StartFlow.waitFor { dialogText(R.id.must_coin_money_tv) == "${opened.first}≈${opened.second}元" }
        }
        // The eighth receive opens the ninth packet: the balance reaches 900 and the receive
        // dialog closes, leaving the obtain dialog as the one shown last.
        tap(next.findViewById(R.id.must_receive_any))
        StartFlow.waitFor { dialogText(R.id.must_coin_money_tv) == "900≈0.09元" }
        assertFalse(next.isShowing)
        assertTrue(ids.none { lottery.findViewById<View>(it).isClickable })
    }

    /** R4: at noon lunch is claimable (doubled), then breakfast is offered as a make-up claim, also from the record. */
    @Test
    fun mealSubsidyClaimsLunchThenMakesUpBreakfast() {
        // The server clock is fixed at 12:00 today, inside the 11:00-14:00 lunch window.
        StartFlow.toolsServer { today(12) }
        val lunch = startFromHome { LunchTimeActivity.startActivity(it, false) }
        StartFlow.waitFor { lunch.text(R.id.tv_current_must) == "领取午饭补贴" }
        assertEquals("饭点时间：11:00-14:00", lunch.text(R.id.tv_current_lunch_time_must))
        // The regex accepts any countdown of 4 or 5 hours to the dinner subsidy.
        assertTrue(lunch.text(R.id.tv_next_lunch_must).matches(Regex("0[45]:\\d\\d:\\d\\d后领取晚饭补贴")))
        tap(lunch.window.decorView, "领取午饭补贴")
        // Lunch pays 150 coins; 3000 − 150 gives the 2850 still needed to cash out.
        StartFlow.waitFor { dialogText(R.id.tv_my_gold_must) == "金币余额150≈0.015 元" }
        assertEquals("恭喜获得150金币", dialogText(R.id.tv_get_gold_must))
        assertEquals("还差2850提现", dialogText(R.id.tv_current_gold_must))
        // Doubling credits 150 more: 300≈0.03.
        tap(dialog().findViewById(R.id.fl_button))
        StartFlow.waitFor { dialogText(R.id.tv_my_gold_must) == "金币余额300≈0.03 元" }
        // Once lunch is claimed, the main button offers a make-up claim for breakfast.
        StartFlow.waitFor { lunch.text(R.id.tv_current_must) == "补签领取早饭补贴" }
        tap(dialog().findViewById(R.id.iv_close_must))
        tap(lunch.findViewById(R.id.ll_record_must))
        val record = dialog()
        // Record rows a to d: the first offers the breakfast make-up, the second shows lunch as
        // claimed, and the last two are still to come.
        assertEquals(
            listOf("补签领补贴", "已领取", "待领取", "待领取"),
            listOf(R.id.tv_status_a_must, R.id.tv_status_b_must, R.id.tv_status_c_must, R.id.tv_status_d_must).map { record.findViewById<TextView>(it).text.toString() }
        )
        // The make-up from the record pays 100 coins and is not doubled here: 300 + 100 = 400.
        tap(record.findViewById(R.id.tv_status_a_must))
        StartFlow.waitFor { dialogText(R.id.tv_my_gold_must) == "金币余额400≈0.04 元" }
        assertEquals("恭喜获得100金币", dialogText(R.id.tv_get_gold_must))
    }

    /** R5: at 21:00 the sleep subsidy is claimable; claimed and doubled, it shows claimed with the countdown to tomorrow. */
    @Test
    fun sleepSubsidyIsClaimedAndDoubled() {
        // 21:00 today, after the 20:00 start named in the rules.
        StartFlow.toolsServer { today(21) }
        val sleep = startFromHome { SleepTimeActivity.startActivity(it, false) }
        StartFlow.waitFor { sleep.text(R.id.tv_next_must) == "领取睡觉补贴" }
        assertTrue(sleep.findViewById<View>(R.id.ll_next_must).isSelected)
        assertTrue(sleep.text(R.id.tv_current_time_must).matches(Regex("现在是\\d+月\\d+日21:00:\\d\\d")))
        tap(sleep.window.decorView, "领取睡觉补贴")
        // The claim pays 200 coins, doubled by fl_button to a balance of 400.
        StartFlow.waitFor { dialogText(R.id.tv_get_gold_must) == "恭喜获得200金币" }
        tap(dialog().findViewById(R.id.fl_button))
        StartFlow.waitFor { dialogText(R.id.tv_my_gold_must) == "金币余额400≈0.04 元" }
        // Claimed at 21:00, the next sleep subsidy at 20:00 tomorrow is 23 hours off; the fixed
        // clock does not move, so the countdown stays at 23:00:00.
        StartFlow.waitFor { sleep.text(R.id.tv_next_must) == "23:00:00后领取睡觉补贴" }
        assertFalse(sleep.findViewById<View>(R.id.ll_next_must).isSelected)
    }

    /** The server's error form: a claim it refuses (the sleep subsidy, claimed already) shows its message and no reward. */
    @Test
    fun refusedClaimShowsTheServersMessage() {
        StartFlow.toolsServer { today(21) }
        val sleep = startFromHome { SleepTimeActivity.startActivity(it, false) }
        StartFlow.waitFor { sleep.text(R.id.tv_next_must) == "领取睡觉补贴" }
        tap(sleep.window.decorView, "领取睡觉补贴")
        StartFlow.waitFor { dialogText(R.id.tv_get_gold_must) == "恭喜获得200金币" }
        val reward = dialog()
        // The reward dialog is closed without doubling, then the same claim is made again.
        tap(reward.findViewById(R.id.iv_close_must))
        tap(sleep.window.decorView, "领取睡觉补贴")
        // The server refuses a second claim on the same day, and its message is shown as a toast.
        StartFlow.waitFor { StartFlow.toastText() == "今日已领取" }
        // No new dialog appears: the latest is still the first reward's.
        assertEquals(reward, dialog())
    }

    /**
     * R6 (and R9 for the shake rules): a shake of the accelerometer or a tap opens a packet for the server's
     * coins, doubled; with no shakes left a shake gets the server's answer, and a video earns one more.
     */
    @Test
    fun shakeWinsCoinsUntilNoneLeftThenAVideoAddsOne() {
        // An accelerometer is added to the sensor manager so the fragment has a sensor to listen
        // to.
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        StartFlow.toolsServer()
        // The fragment is hosted alone rather than reached through home.
        val page = StartFlow.host(ShakeFragment.newInstance()).requireView()
        StartFlow.waitFor { page.text(R.id.tv_left_time) == "剩余 3 次机会" }
        assertEquals("摇一摇领金币", page.text(R.id.tv_gold))
        // The rules dialog shows the count as a literal N.
        tap(page, "规则")
        assertTrue(dialog().isShowing && StartFlow.texts(dialog().window!!.decorView).any { "剩余 N 次机会" in it })
        tap(dialog().findViewById(R.id.iv_close))
        // One event sent to the registered listeners is the shake.
        val shake = { shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 9.8f, 25f)).build()) }
        // Each round pays 88 coins, doubled to 176, so the balance after round n is 176 × n: 176,
        // 352, 528; round 1 uses the shake, rounds 2 and 3 the button.
        for ((n, balance) in listOf(1 to "176≈0.0176", 2 to "352≈0.0352", 3 to "528≈0.0528")) {
            if (n == 1) shake() else tap(page, "摇一摇领金币")
            // Null-safe calls, since no dialog may be showing yet when the wait starts.
            StartFlow.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.iv_open)?.isShown == true }
            tap(dialog().findViewById(R.id.iv_open))
            StartFlow.waitFor { dialogText(R.id.tv_gift_des) == "恭喜获得88金币" }
            tap(dialog().findViewById(R.id.fl_button))
            StartFlow.waitFor { dialogText(R.id.tv_my_gold) == "金币余额$balance 元" }
            tap(dialog().findViewById(R.id.fl_button))
            StartFlow.waitFor { page.text(R.id.tv_left_time) == "剩余 ${3 - n} 次机会" }
        }
        // With 0 plays left the button turns into the video offer.
        assertEquals("看视频得次数", page.text(R.id.tv_gold))
        // A shake still opens the packet dialog; opening it brings the server's refusal toast.
        shake()
        StartFlow.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.iv_open)?.isShown == true }
        tap(dialog().findViewById(R.id.iv_open))
        StartFlow.waitFor { StartFlow.toastText() == "今日次数已用完" }
        // Watching a video adds one play and turns the button back.
        tap(page, "看视频得次数")
        StartFlow.waitFor { StartFlow.toastText() == "领取额外次数成功~" && page.text(R.id.tv_left_time) == "剩余 1 次机会" }
        assertEquals("摇一摇领金币", page.text(R.id.tv_gold))
        // The refused shake doesn't keep the game from taking the earned one.
        val refused = dialog()
        tap(page, "摇一摇领金币")
        StartFlow.waitFor { dialog() !== refused && dialog().findViewById<View>(R.id.iv_open)?.isShown == true }
        tap(dialog().findViewById(R.id.iv_open))
        StartFlow.waitFor { dialogText(R.id.tv_gift_des) == "恭喜获得88金币" }
    }

    /**
     * R7 (and R9 for the flip rules): a tapped card flips for the server's coins, doubled; with no flips left
     * and videos to spare the "get more" dialog earns one more flip.
     */
    @Test
    fun flipCardsForCoinsThenEarnAnotherFlip() {
        StartFlow.toolsServer()
        val page = StartFlow.host(FlipRedPacketFragment.newInstance()).requireView()
        // The server grants 3 flips for the day.
        StartFlow.waitFor { page.text(R.id.must_card_nums) == "今日剩余次数:3" }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.must_get_nums).visibility)
        // The rules link shows a dialog that names the daily count and closes on 我知道了.
        tap(page, "翻开红包领取金币")
        assertTrue(StartFlow.texts(dialog().window!!.decorView).any { "今日剩余次数" in it })
        tap(dialog().window!!.decorView, "我知道了")
        assertFalse(dialog().isShowing)
        tap(page.findViewById(R.id.must_packet_1_iv))
        // A card pays 66 coins: 66≈0.0066, and 3000 − 66 = 2934 still needed.
        StartFlow.waitFor { dialogText(R.id.must_gold_balance) == "金币余额66≈0.0066元" }
        assertEquals("恭喜获得66金币", dialogText(R.id.must_coin_tv))
        assertEquals("还差2934金币,即可提现", dialogText(R.id.must_all_tv))
        assertEquals("奖励翻倍", dialogText(R.id.must_play_txt))
        // Doubling adds 66 more: 132.
        tap(dialog().window!!.decorView, "奖励翻倍")
        StartFlow.waitFor { dialogText(R.id.must_gold_balance) == "金币余额132≈0.0132元" }
        // The keep button appears only after a delay, so this wait is given a longer limit.
        StartFlow.waitFor(6) { dialogText(R.id.must_happy_tv) == "开心收下" }
        tap(dialog().window!!.decorView, "开心收下")
        // Cards 2 and 3 are closed without doubling, so each adds 66: 198, then 264.
        for ((card, balance) in listOf(R.id.must_packet_2_iv to "198≈0.0198", R.id.must_packet_3_iv to "264≈0.0264")) {
            tap(page.findViewById(card))
            StartFlow.waitFor { dialogText(R.id.must_gold_balance) == "金币余额${balance}元" }
            StartFlow.waitFor(6) { dialog().findViewById<View>(R.id.must_close_iv).isShown }
            tap(dialog().findViewById(R.id.must_close_iv))
        }
        assertEquals("今日剩余次数:0", page.text(R.id.must_card_nums))
        // With no flips left, a fourth card brings the get-more dialog instead of a reward.
        tap(page.findViewById(R.id.must_packet_4_iv))
        StartFlow.waitFor { dialog().findViewById<View>(R.id.must_addnum_tv)?.isShown == true }
        tap(dialog().window!!.decorView, "去获取")
        StartFlow.waitFor { page.text(R.id.must_card_nums) == "今日剩余次数:1" }
    }

    /**
     * R8: joining the pool split shows the odds, the no-win toast, the cooldown and the video's coins (doubled);
     * the last video wins; a visit the next day shows yesterday's winnings.
     */
    @Test
    fun prizePoolIsJoinedWonAndPaidTheNextDay() {
        // The server is kept so its clock can be moved forward later.
        val server = StartFlow.toolsServer()
        val home = StartFlow.home()
        CarvePrizeActivity.startActivity(home, true, 0)
        val carve = StartFlow.next(home)
        // Before joining, the not-involved mark and a pool of 1000000 show.
        StartFlow.waitFor { carve.findViewById<View>(R.id.tv_not_involved).isShown && carve.text(R.id.tv_jackpotPoint) == "1000000" }
        StartFlow.waitFor { carve.text(R.id.tv_countDown).startsWith("开奖倒计时 ") }
        tap(carve.window.decorView, "参与瓜分")
        // Joining pays 30 coins at once, and the draw reports no win yet.
        StartFlow.waitFor { dialogText(R.id.tv_my_gold) == "30≈0.003元" }
        assertEquals("恭喜获得30金币", dialogText(R.id.tv_gift_des))
        assertEquals("感谢您的参与，暂无中奖", StartFlow.toastText())
        // One in three now; two more videos raise the chance to 100%.
        assertEquals("当前中奖概率为33%再看2个视频100%中奖", carve.text(R.id.tv_bonus_tips))
        assertTrue(carve.text(R.id.tv_lqz).startsWith("冷却中"))
        assertEquals("奖励翻倍", dialogText(R.id.tv_button))
        tap(dialog().findViewById(R.id.tv_button))
        StartFlow.waitFor { dialogText(R.id.tv_my_gold) == "60≈0.006元" }
        // Each further video pays 30 coins, not doubled: 90, then 120; 3 s of real time is slept
        // before waiting for the video button to show again after the cooldown.
        for (balance in listOf("90≈0.009元", "120≈0.012元")) {
            Thread.sleep(3000)
            StartFlow.waitFor { carve.findViewById<View>(R.id.fl_kanspdejinbi).isShown }
            tap(carve.window.decorView, "看视频得金币")
            StartFlow.waitFor { dialogText(R.id.tv_my_gold) == balance }
        }
        // After the last video the won mark shows.
        assertTrue(carve.findViewById<View>(R.id.fl_yizhongjiang).isShown)
        // The server clock moves 86_400_000 ms, one day, ahead.
        server.clock = { System.currentTimeMillis() + 86_400_000L }
        CarvePrizeActivity.startActivity(home, true, 0)
        val nextDay = StartFlow.next(home)
        // Reopening the next day pays yesterday's 2000 coins: 120 + 2000 = 2120.
        StartFlow.waitFor { dialogText(R.id.tv_gift_des) == "恭喜获得2000金币" }
        assertEquals("2120≈0.212元", dialogText(R.id.tv_my_gold))
        // The new day's pool has not been joined yet.
        assertTrue(nextDay.findViewById<View>(R.id.tv_not_involved).isShown)
    }

    /** R9: the rule button of the meal, sleep and prize-pool games opens its rules, which close again. */
    @Test
    fun ruleButtonsOpenTheGamesRules() {
        StartFlow.toolsServer()
        val home = StartFlow.home()
        // Each pair holds a launcher and a phrase from that game's rules.
        for ((start, rule) in listOf<Pair<(Activity) -> Unit, String>>(
            { it: Activity -> LunchTimeActivity.startActivity(it, false) } to "午饭11:00起",
            { it: Activity -> SleepTimeActivity.startActivity(it, false) } to "每天20:00起",
            { it: Activity -> CarvePrizeActivity.startActivity(it, false, 0) } to "每天0点开奖"
        )) {
            // All three games start from the same home screen in turn; each rules dialog is closed
            // before the next game opens.
            start(home)
            val game = StartFlow.next(home)
            tap(game.window.decorView, "规则")
            val rules = dialog()
            assertTrue(rules.isShowing && StartFlow.texts(rules.window!!.decorView).any { rule in it })
            tap(rules.window!!.decorView, "我知道了")
            assertFalse(rules.isShowing)
        }
    }
}
