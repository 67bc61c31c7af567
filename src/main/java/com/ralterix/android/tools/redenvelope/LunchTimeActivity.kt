/*
 * Runs a screen listing meal-time subsidy slots, reacting to LiveData from LunchTimeViewModel. It
 * first fetches the server reward time, which fills mLunchRewardBeans, and only on success loads
 * the slot list. From that list it picks the entry to claim, or a make-up entry, and starts one
 * countdown to the next slot, measured from the server's systemTime. When the countdown finishes,
 * the same reward-time-then-list sequence runs again. Each claimed reward opens a dialog and then
 * reloads the list.
 */
package com.ralterix.android.tools.redenvelope

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import app.interval.Interval

import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.common.LibProjectListener
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.model.LunchBeans
import com.ralterix.android.tools.network.model.LunchRewardBean

import java.util.Calendar
import java.util.concurrent.TimeUnit

class LunchTimeActivity : BaseLibActivity<LunchTimeViewModel>() {

    /**
     * Last slot list received; null until the first list arrives, so the record dialog gets null
     * before then.
     */
    private var mTempLunchBeans: LunchBeans? = null
    /**
     * Holds the server time that both countdown helpers measure from; it is only replaced by a
     * non-null value from the observer.
     */
    private var mLunchRewardBeans: LunchRewardBean? = null

    /**
     * Maps a meal key to its display label; any key other than the three listed, including unknown
     * ones, gets the late-night label.
     */
    private fun convertString(meal: String): String {
        val remark = when (meal) {
            "noon" -> "午饭"
            "morning" -> "早饭"
            "night" -> "晚饭"
            else -> "宵夜"
        }

        return remark
    }


    /**
     * Guards countDown so only its first call starts a timer; every later call, including those
     * after a list reload, returns at once.
     */
    private var isSet = false
    private fun countDown(second: Long, condition: String) {
        if (isSet) {
            return
        }

        Interval(0, TimeUnit.SECONDS, second).apply {
            bindToLifecycle(this@LunchTimeActivity)
            // Formats the tick count as hours, minutes and seconds; for example 3725 gives
            // 01:02:05.
            tickListeners.add { _, count ->
                findViewById<TextView>(R.id.tv_next_lunch_must).text =
                    String.format(
                        "%02d:%02d:%02d后领取${convertString(condition)}补贴",
                        count / 3600,
                        count % 3600 / 60,
                        count % 60
                    )
            }
            // When the timer finishes, refreshes the server time and, only if that succeeds,
            // reloads the list.
            finishListeners.add { _, _ ->
                mViewModel.getLunchRewardTime {
                    if (it) {
                        mViewModel.getLunchTimeList()
                    }
                }
            }
            start()
        }
        isSet = true
    }

    /**
     * Returns the seconds from the server time to the slot's start hour on the same calendar day
     * (05, 11, 17, or 21 for any other key). For example, 10:30 with "noon" gives 11:00, so 1800.
     * The result is negative if that hour has already passed. With no server time, it measures
     * from 0.
     */
    private fun getNextRewardTime(meal: String): Long {
        val calendar = Calendar.getInstance()
        val currentTime = mLunchRewardBeans?.systemTime ?: 0L
        calendar.timeInMillis = currentTime
        when (meal) {
            "noon" -> calendar.set(Calendar.HOUR_OF_DAY, 11)
            "morning" -> calendar.set(Calendar.HOUR_OF_DAY, 5)
            "night" -> calendar.set(Calendar.HOUR_OF_DAY, 17)
            else -> calendar.set(Calendar.HOUR_OF_DAY, 21)
        }
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val target = calendar.timeInMillis
        return (target - (mLunchRewardBeans?.systemTime ?: 0L)) / 1000
    }

    /**
     * Returns the seconds from the server time to 05:00 on the next day. For example, 22:00 gives
     * 7 hours, so 25200.
     */
    private fun getTomorrowRewardTime(): Long {
        val calendar = Calendar.getInstance()
        val currentTime = mLunchRewardBeans?.systemTime ?: 0L
        calendar.timeInMillis = currentTime
        calendar.set(Calendar.HOUR_OF_DAY, 5)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val target = calendar.timeInMillis
        return (target - (mLunchRewardBeans?.systemTime ?: 0L)) / 1000
    }

    private fun initClickEvent() {
        // 补贴记录
        findViewById<View>(R.id.ll_record_must).clickDelay {
            // Shows the records from the latest list; a claim chosen in the dialog goes to
            // receiveReward.
            RewardDialogUtils.showLunchTimeDialog(this,mTempLunchBeans){
                mViewModel.receiveReward(it)
            }
        }

        // 补贴声明
        findViewById<View>(R.id.tv_rule_must).clickDelay {
            RewardDialogUtils.showLunchRuleDialog(this)
        }
        //返回
        findViewById<View>(R.id.iv_back_must).clickDelay {
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_lunch_time
    override fun getViewModel() = LunchTimeViewModel::class.java

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        // Shows a reward dialog. Its first callback opens withdrawal and its second pushes the new
        // gold values; both do nothing if no global listener is set.
        mViewModel.mRedPacketCoinData.observe(this, Observer {
            it?.let {
                RewardDialogUtils.showRewardDialog(
                    this,
                    it.receivePoint.toString(),
                    it.point.toString(),
                    it.money.toString(),
                    {
                        LibProjectListener.listener?.toWithDrawActivity()
                    },
                    {
                        LibProjectListener.listener?.updateUserGold(
                            it.receivePoint.toString(),
                            it.point.toString(),
                            it.money.toString()
                        )
                    }
                )
            }
        })

        mViewModel.mRewardBeans.observe(this, Observer {
            it?.let {
                // A value of 1 offers the double dialog; its second callback also requests the
                // doubled gold using the returned secret.
                if (it.accessDoublePoint == 1) {
                    //双倍
                    RewardDialogUtils.showDoubleRewardDialog(
                        this,
                        it.receivePoint.toString(),
                        it.point.toString(),
                        it.money.toString(),
                        {
                            LibProjectListener.listener?.toWithDrawActivity()
                        },
                        {
                            LibProjectListener.listener?.updateUserGold(
                                it.receivePoint.toString(),
                                it.point.toString(),
                                it.money.toString()
                            )
                            mViewModel.getDoubleGold(it.doublePointSecret)
                        }
                    )
                } else {
                    RewardDialogUtils.showRewardDialog(
                        this,
                        it.receivePoint.toString(),
                        it.point.toString(),
                        it.money.toString(),
                        {
                            LibProjectListener.listener?.toWithDrawActivity()
                        },
                        {
                            LibProjectListener.listener?.updateUserGold(
                                it.receivePoint.toString(),
                                it.point.toString(),
                                it.money.toString()
                            )
                        }
                    )
                }
            }
            // Sits outside the let block, so the list is reloaded on every emission, even a null
            // one.
            mViewModel.getLunchTimeList()
        })

        mViewModel.mLunchBeans.observe(this, Observer {
            it?.let {
                mTempLunchBeans = it
                // The current-claim row is shown again on every list, then hidden below only when
                // no entry has status 2 or 0.
                findViewById<View>(R.id.ll_current_must).visibility = View.VISIBLE
                // An entry with status 2 is offered for claiming. Otherwise the last entry with
                // status 0 is offered as a make-up claim.
                val mCurrentReward = it.firstOrNull { value ->
                    value.status == 2
                }
                if (mCurrentReward == null) {
                    val lastReward = it.lastOrNull { value ->
                        value.status == 0
                    }
                    if (lastReward == null) {
                        findViewById<View>(R.id.ll_current_must).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tv_current_must).text =
                            "补签领取${convertString(lastReward.filed)}补贴"
                        findViewById<View>(R.id.ll_current_must).clickDelay {
                            mViewModel.receiveReward(lastReward.type.toString())
                        }
                    }
                } else {
                    findViewById<TextView>(R.id.tv_current_must).text =
                        "领取${convertString(mCurrentReward.filed)}补贴"
                    findViewById<View>(R.id.ll_current_must).clickDelay {
                        mViewModel.receiveReward(mCurrentReward.type.toString())
                    }

                    // This time text is kept only if an entry with status 3 exists; otherwise the
                    // fixed morning time below overwrites it.
                    findViewById<TextView>(R.id.tv_current_lunch_time_must).text =
                        "饭点时间：${mCurrentReward.startTime}-${mCurrentReward.endTime}"
                }

                // The first entry with status 3 sets the countdown target. With none, the
                // countdown runs to next morning's 05:00.
                val currentTime = it.firstOrNull { value ->
                    value.status == 3
                }
                if (currentTime == null) {
                    countDown(getTomorrowRewardTime(), "morning")
                    findViewById<TextView>(R.id.tv_current_lunch_time_must).text =
                        "饭点时间：05:00-09:00"
                } else {
                    countDown(getNextRewardTime(currentTime.filed), currentTime.filed)
                    findViewById<TextView>(R.id.tv_current_lunch_time_must).apply {
                        // Fills the meal time only when nothing set it earlier, so an entry with
                        // status 2 keeps its own time.
                        if (text.isEmpty()) {
                            text = "饭点时间：${currentTime.startTime}-${currentTime.endTime}"
                        }
                    }
                }
            }
        })

        // Stores the latest server time that the countdown helpers read; null emissions keep the
        // previous value.
        mViewModel.mLunchRewardBeans.observe(this, Observer {
            it?.let {
                mLunchRewardBeans = it
            }
        })
    }


    override fun initView() {
        with(ImmersionBar.with(this)) {
            statusBarView(R.id.top_view_must)
            titleBar(R.id.top_view_must)
            statusBarDarkFont(darkFront)
            init()
        }
        initClickEvent()
        // Loads the list only after the reward-time request reports success, so the server time is
        // requested before any countdown is computed.
        mViewModel.getLunchRewardTime {
            if (it) {
                mViewModel.getLunchTimeList()
            }
        }
    }

    override fun loadData() {

    }

    companion object {
        /**
         * Passes both flags as extras under the keys "showAd" and "darkID"; addFlags(0) adds no
         * flags.
         */
        fun startActivity(context: Context, showAd: Boolean, darkID: Boolean = false) {
            context.startActivity(Intent(context, LunchTimeActivity::class.java)
                .apply {
                    putExtra("showAd", showAd)
                    putExtra("darkID", darkID)
                    addFlags(0)
                })
        }
    }
}
