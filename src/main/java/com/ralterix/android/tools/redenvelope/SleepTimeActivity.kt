/*
 * Runs a sleep-subsidy screen whose state comes from the view model's sleep data. Each update
 * stores the bean, restarts a clock seeded from the server's systemTime and, depending on status,
 * either arms the claim button or restarts a countdown to 20:00. When either timer finishes it
 * reloads the state through getSleepTime, so the screen keeps cycling without user input. A claim
 * runs a network request off the main thread and shows a reward dialog whose confirm path pushes
 * the new gold figures out and reloads the state.
 */
package com.ralterix.android.tools.redenvelope

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.common.LibProjectListener
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.SleepRewardBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.interval.Interval
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SleepTimeActivity : BaseLibActivity<SleepTimeViewModel>() {

    /**
     * Latest sleep state, written by the mSleepBean observer before either countdown helper runs,
     * since both helpers read systemTime from it.
     */
    private var mSleepRewardBeans: SleepRewardBean? = null

    /**
     * Held so the next state update can close the running clock before starting another; otherwise
     * each refresh would add another ticking timer.
     */
    private var mClockInterval: Interval? = null

    private var mCountDownInterval: Interval? = null

    companion object {
        /**
         * Passes the flags as extras "showAd" and "darkID"; addFlags(0) adds no launch flags.
         */
        fun startActivity(context: Context, showAd: Boolean,darkId:Boolean=false) {
            val intent = Intent(context, SleepTimeActivity::class.java)
            intent.putExtra("showAd", showAd)
            intent.putExtra("darkID", darkId)
            intent.addFlags(0)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sleep_time
    }

    override fun getViewModel(): Class<SleepTimeViewModel> {
        return SleepTimeViewModel::class.java
    }

    override fun initDataObserver() {
        // A non-null result opens a reward dialog; one callback opens withdrawal, the other
        // forwards received points, total points and money to the shared listener.
        mViewModel.mRedPacketCoinData.observe(this) {
            it?.let {
                RewardDialogUtils.showRewardDialog(
                    this@SleepTimeActivity,
                    it.receivePoint.toString(),
                    it.point.toString(),
                    it.money.toString(),
                    { LibProjectListener.listener?.toWithDrawActivity() },
                    {
                        LibProjectListener.listener?.updateUserGold(
                            it.receivePoint.toString(),
                            it.point.toString(),
                            it.money.toString()
                        )
                    },
                )
            }

        }

        mViewModel.mSleepBean.observe(this) {
            mSleepRewardBeans = it
            // Restarted on every update so the shown time is re-seeded from the server clock each
            // time.
            countCurrentDown(it?.systemTime ?: 0L)
            // Drops any click handler left from an earlier status, so only status 2 ends up with a
            // working claim button.
            findViewById<View>(R.id.ll_next_must).setOnClickListener(null)
            when (it?.status) {
                // Status 0 counts down to today's 20:00, e.g. systemTime 18:30:00 gives 5400
                // seconds.
                0 -> {
                    findViewById<View>(R.id.ll_next_must).isSelected = false
                    findViewById<View>(R.id.iv_ad_must).visibility = View.GONE
                    countDown(getNextRewardTime())
                }

                // Status 2 is the only branch that arms the claim button and shows the ad icon; no
                // countdown is started.
                2 -> {
                    findViewById<View>(R.id.ll_next_must).isSelected = true
                    findViewById<View>(R.id.ll_next_must).setOnClickListener {
                        receiveReward()
                    }
                    findViewById<View>(R.id.iv_ad_must).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_next_must).text =
                        "领取睡觉补贴"
                }

                else -> {
                    findViewById<View>(R.id.ll_next_must).isSelected = false
                    findViewById<View>(R.id.iv_ad_must).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_next_must).text =
                        "已领取"
                    countDown(getTomorrowRewardTime())
                }
            }

        }
    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarView(R.id.top_view_must)
            titleBar(R.id.top_view_must)
            statusBarDarkFont(darkFront)
            init()
        }
        initClickEvent()
        // The first load; later loads come from timer finishes and reward dialogs.
        mViewModel.getSleepTime()
    }

    override fun loadData() {
    }

    private fun countCurrentDown(totalTimeInMillis: Long) {
        mClockInterval?.close()
        val interval = Interval(-1, TimeUnit.SECONDS, totalTimeInMillis)
        mClockInterval = interval
        interval.bindToLifecycle(this)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = totalTimeInMillis
        // The tick value is ignored; the calendar moves forward 1000 ms per callback, so the
        // display stays right only while callbacks arrive once a second.
        interval.subscribe {
            calendar.setTimeInMillis(calendar.timeInMillis + 1000)
            findViewById<TextView>(R.id.tv_current_time_must).text =
                java.lang.String.format(
                    "现在是%s月%s日%02d:%02d:%02d",
                    calendar[Calendar.MONTH] + 1,
                    calendar[Calendar.DAY_OF_MONTH],
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    calendar[Calendar.SECOND]
                )
        }
        // Reloading state here restarts both timers through the mSleepBean observer.
        interval.finish {
            mViewModel.getSleepTime()
        }
        interval.start()
    }

    private fun countDown(totalTimeInSecond: Long) {
        mCountDownInterval?.close()
        val interval = Interval(0, TimeUnit.SECONDS, totalTimeInSecond)
        mCountDownInterval = interval
        interval.bindToLifecycle(this)
        // Splits the remaining seconds into hours, minutes and seconds, e.g. 3725 shows as
        // 01:02:05.
        interval.subscribe { remaining ->
            findViewById<TextView>(R.id.tv_next_must).text =
                String.format(
                    "%02d:%02d:%02d后领取睡觉补贴",
                    remaining / 3600,
                    (remaining % 3600 / 60),
                    (remaining % 60)
                )
        }
        // At zero the state is fetched again, which is how the button moves to its claimable
        // status.
        interval.finish {
            mViewModel.getSleepTime()
        }
        interval.start()
    }

    // 获取当前时间到今天20点的剩余秒数
    private fun getNextRewardTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mSleepRewardBeans?.systemTime ?: 0L
        calendar[Calendar.HOUR_OF_DAY] = 20
        calendar[Calendar.MINUTE] = 0
        // Milliseconds are left as they were, so the millisecond difference divides evenly into
        // seconds.
        calendar[Calendar.SECOND] = 0
        val nextRewardTimeInMillis = calendar.timeInMillis
        return (nextRewardTimeInMillis - (mSleepRewardBeans?.systemTime
            ?: 0L)) / 1000
    }

    // 获取当前时间到明天20点的剩余秒数
    private fun getTomorrowRewardTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mSleepRewardBeans?.systemTime ?: 0L
        calendar[Calendar.HOUR_OF_DAY] = 20
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        // Moving the day forward after setting 20:00 gives tomorrow's 20:00, e.g. systemTime
        // 21:00:00 gives 23 × 3600 = 82800 seconds.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val nextRewardTimeInMillis = calendar.timeInMillis
        return (nextRewardTimeInMillis - (mSleepRewardBeans?.systemTime
            ?: 0L)) / 1000
    }

    private fun initClickEvent() {
        // clickDelay is used for both buttons here, unlike the plain listener on the claim button.
        findViewById<View>(R.id.tv_rule_must).clickDelay{
            RewardDialogUtils.showSleepRuleDialog(this)
        }
        findViewById<View>(R.id.iv_back_must).clickDelay { finish() }
    }

    /**
     * 领取金币
     */
    private fun receiveReward() {
        // The request runs on the IO dispatcher; runCatching turns any thrown exception into the
        // failure branch.
        launch(Dispatchers.IO) {
            runCatching { getApiLib().addEatInfo(hashMapOf("type" to "0")) }
                .onSuccess {
                    // Only code 200 counts as success; any other code shows the server's own
                    // message.
                    if (it.code == 200) {
                        // Dialogs must be built on the main thread, so the result is switched
                        // there.
                        withContext(Dispatchers.Main) {
                            // When accessDoublePoint is 1 a double-reward dialog is shown instead
                            // of the plain one.
                            if (it.data.accessDoublePoint == 1) {
                                RewardDialogUtils.showDoubleRewardDialog(
                                    this@SleepTimeActivity,
                                    it.data.receivePoint.toString(),
                                    it.data.point.toString(),
                                    it.data.money.toString(),
                                    { LibProjectListener.listener?.toWithDrawActivity() },
                                    {
                                        LibProjectListener.listener?.updateUserGold(
                                            it.data.receivePoint.toString(),
                                            it.data.point.toString(),
                                            it.data.money.toString()
                                        )
                                        mViewModel.getSleepTime()
                                        // Sends doublePointSecret from this claim's response to
                                        // the view model.
                                        mViewModel.getDoubleGold(it.data.doublePointSecret)
                                    },
                                )
                            } else {
                                RewardDialogUtils.showRewardDialog(
                                    this@SleepTimeActivity,
                                    it.data.receivePoint.toString(),
                                    it.data.point.toString(),
                                    it.data.money.toString(),
                                    { LibProjectListener.listener?.toWithDrawActivity() },
                                    {
                                        LibProjectListener.listener?.updateUserGold(
                                            it.data.receivePoint.toString(),
                                            it.data.point.toString(),
                                            it.data.money.toString()
                                        )
                                        // Reloading moves the screen to its next status once the
                                        // reward is confirmed.
                                        mViewModel.getSleepTime()
                                    },
                                )
                            }
                        }
                    } else {
                        showToast(it.msg)
                    }
                }.onFailure { showToast("当前网络异常，请稍后重试") }
        }

    }

}
