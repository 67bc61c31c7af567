/*
 * Runs a daily prize-draw screen on top of CarveSpeciesViewModel. Each onResume requests draw info
 * and yesterday's winnings, and the observer on mCarveUpPointData copies the draw fields into the
 * fields below. It then shows or hides the panels according to status. Two countdowns run through
 * the view model: one to local midnight for the draw clock, and one over the cooldown seconds that
 * calls extracted when it ends. The observers dereference the cached TextViews with !!, so they
 * rely on initView having stored them before data arrives.
 */
package com.ralterix.android.tools.redenvelope

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.google.gson.internal.h
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.model.CarveUpPointInfo
import com.ralterix.android.tools.network.model.YesterdayWiningData
import span.SpanStyle
import toast.ToastUtil
import java.util.Calendar
import java.util.Formatter

class CarvePrizeFragment : BaseFragment<CarveSpeciesViewModel>() {
    private var tvLqz: TextView? = null
    private var tvBonusTips: TextView? = null
    private var tvNotInvalved: TextView? = null

    /**
     * Keeps the "no prize" toast to one showing per fragment instance, even though the observer
     * runs again on every new emission.
     */
    private var isShowToast = false
    private var status = 0//抽奖状态 0 未抽奖 1 已抽奖 2 未中奖
    private var burialTime = 0L//冷却时间 秒
    private var jackpotPoint = 0L//奖励积分
    private var residueOdds = 0 ////剩余中奖次数
    private var seeVideoNumber = 0//再看视频次数
    private var currentOdds = 0L //当前中奖概率
    private var type = 0
    private var tvJackpotPoint: TextView? = null
    private var point = 0

    companion object {
        private const val KEY_DARK = "startDoublePoint"

        /**
         * Puts the flag in the arguments bundle rather than a constructor parameter, so the
         * framework keeps it when it recreates the fragment.
         */
        fun getInstance(
            startDoublePoint: Boolean = false
        ): CarvePrizeFragment {
            val fragment = CarvePrizeFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_DARK, startDoublePoint)
            fragment.arguments = bundle
            return fragment
        }
    }


    private fun initData() {
    }

    @SuppressLint("SetTextI18n")
    private fun initLister() {
        // Opens the rule dialog; clickDelay wraps each handler in this method.
        view?.findViewById<View>(R.id.tv_rule_must)?.clickDelay {
            RewardDialogUtils.showCarvePrizeRuleDialog(this)
        }
        tvNotInvalved?.clickDelay {
            // The callback is empty, so the result is not used at this call site; the watch-video
            // frame below sends the same request.
            getMViewModel().getCarveUpPointSeeVideo {
            }
        }

        view?.findViewById<View>(R.id.fl_kanspdejinbi)!!.clickDelay {
            getMViewModel().getCarveUpPointSeeVideo {
            }
        }

         // Counts down to the next local midnight; the lifecycleScope lambda ties the countdown to
         // this fragment. Each tick splits the remaining seconds, so 3725 gives hour 1, minutes 2
         // and second 5, shown as "01:02:05". The finish callback is empty.
         getMViewModel().countDown(
             getSecondsNextEarlyMorning(), { lifecycleScope },
             {
                 val second = it % 60
                 val minutes = it / 60 % 60
                 val hour = it / 3600
                 view?.findViewById<TextView>(R.id.tv_countDown)!!.text =
                     "开奖倒计时 " + Formatter().format("%02d:%02d:%02d", hour, minutes, second)
             }, {})



    }

    /**
     * Shows the not-won layout, with the odds tip and the watch-video frame, and hides the won
     * frame, the join button and the cooldown label. It is called for status 2 and again when the
     * cooldown countdown ends.
     */
    fun extracted() {
        tvBonusTips!!.visibility = View.VISIBLE

        // With currentOdds 30 and seeVideoNumber 2, the two pieces read "当前中奖概率为30%" and
        // "再看2个视频100%中奖".
        tvBonusTips!!.text = h.f { builder ->
            h.g(builder, "当前中奖概率为$currentOdds%", SpanStyle.DEFAULT)
            h.g(builder, "再看${seeVideoNumber}个视频100%中奖", SpanStyle.DEFAULT)
        }
        view?.findViewById<View>(R.id.fl_kanspdejinbi)!!.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.fl_yizhongjiang)!!.visibility = View.GONE
        tvNotInvalved!!.visibility = View.GONE
        tvLqz!!.visibility = View.GONE
    }



    /**
     * Forwards directly to the view model, so code outside this fragment can request draw info
     * with its own callback.
     */
    fun getCarveUpPointInfo(next: (CarveUpPointInfo) -> Unit) {
        getMViewModel().getCarveUpPointInfo(next)
    }

    fun getCarveUpPointSeeVideo(next: (CarveUpPointInfo) -> Unit) {
        getMViewModel().getCarveUpPointSeeVideo(next)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_carve_prize
    }

    /**
     * Moves the date ahead one day, then zeroes the time fields to get the next local midnight. At
     * 23:59:30.000 this returns 30. Integer division drops any leftover milliseconds.
     */
    fun getSecondsNextEarlyMorning(): Long {
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return (calendar.getTimeInMillis() - System.currentTimeMillis()) / 1000
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.P)
    override fun initDataObserver() {
        getMViewModel().mCarveUpPointData.observe(this) {

            // When the nested checkSeeVideoVo is present, its values replace the top-level ones.
            // type is always read from the outer object.
            if (it!!.checkSeeVideoVo != null) {
                status = it.checkSeeVideoVo!!.status
                burialTime = it.checkSeeVideoVo!!.burialTime
                jackpotPoint = it.checkSeeVideoVo!!.jackpotPoint
                residueOdds = it.checkSeeVideoVo!!.residueOdds
                seeVideoNumber = it.checkSeeVideoVo!!.seeVideoNumber
                currentOdds = it.checkSeeVideoVo!!.currentOdds
                type = it.type
            } else {
                status = it.status
                burialTime = it.burialTime
                jackpotPoint = it.jackpotPoint
                residueOdds = it.residueOdds
                seeVideoNumber = it.seeVideoNumber
                currentOdds = it.currentOdds
                type = it.type
            }

            // A status outside 0, 1 and 2 leaves the panel visibility as it was.
            when (status) {
                0 -> {
                    tvNotInvalved!!.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.fl_yizhongjiang)!!.visibility = View.GONE
                    view?.findViewById<View>(R.id.fl_kanspdejinbi)!!.visibility = View.GONE
                    tvBonusTips!!.visibility = View.GONE
                }
                1 -> {
                    view?.findViewById<View>(R.id.fl_yizhongjiang)!!.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.fl_kanspdejinbi)!!.visibility = View.GONE
                    tvNotInvalved!!.visibility = View.GONE
                    tvBonusTips!!.visibility = View.GONE

                }
                2 -> {
                    extracted()
                    // The toast appears only when type is 1.
                    if (type == 1) {
                        if (!isShowToast) {
                            ToastUtil.show("感谢您的参与，暂无中奖")
                            isShowToast = true
                        }
                    }
                }
            }
            tvJackpotPoint!!.text = jackpotPoint.toString()
            // An active cooldown overrides the status-2 layout that extracted just set. It shows
            // the cooldown label and hides both frames and the join button. When the countdown
            // finishes, extracted brings the watch-video layout back.
            if (burialTime > 0 && status == 2) {
                tvLqz!!.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.fl_yizhongjiang)!!.visibility = View.GONE
                view?.findViewById<View>(R.id.fl_kanspdejinbi)!!.visibility = View.GONE
                view?.findViewById<View>(R.id.tv_not_involved)!!.visibility = View.GONE
                tvBonusTips!!.visibility = View.VISIBLE
                getMViewModel().countDown(burialTime, { lifecycleScope }, {
                    tvLqz?.text = "冷却中 ($it" + "s )"
                }, { extracted() })

            }

            // A pointInfoVo means points were awarded. The second dialog argument is true when
            // receivePoint is below 800, for example 500. Confirming closes the dialog and asks
            // for doubled gold with doublePointSecret.
            if (it.pointInfoVo != null) {
                val pointInfoVo = it.pointInfoVo!!
                val mis800 = pointInfoVo.receivePoint < 800
                DialogUtils.showSignCommonDialog(
                    this,
                    mis800,
                    pointInfoVo.receivePoint,
                    pointInfoVo.point,
                    pointInfoVo.money
                ) { dialog ->
                    dialog.dismiss()
                    getMViewModel().getDoubleGold(pointInfoVo.doublePointSecret)
                }
            }
        }

        // Shows the red-packet coin reward with the flag false; confirming only closes the dialog,
        // and money is converted to Float for the dialog.
        getMViewModel().mRedPacketCoinData.observe(this) {
            DialogUtils.showSignCommonDialog(
                this,
                false,
                it!!.receivePoint,
                it.point,
                it.money.toFloat()
            ) { dialog -> dialog.dismiss() }
        }
    }

    /**
     * Caches the views that later code dereferences with !!, then wires the click handlers and
     * starts the midnight countdown.
     */
    override fun initView() {
        tvNotInvalved = view?.findViewById(R.id.tv_not_involved)
        tvBonusTips = view?.findViewById(R.id.tv_bonus_tips)
        tvLqz = view?.findViewById(R.id.tv_lqz)
        tvLqz = view?.findViewById(R.id.tv_lqz)
        tvJackpotPoint = view?.findViewById(R.id.tv_jackpotPoint)
        // Applies a scale animation to the two buttons that start a video view.
        MyAnimationUtils.scaleAnimation(view?.findViewById<View>(R.id.fl_kanspdejinbi))
        MyAnimationUtils.scaleAnimation(view?.findViewById<View>(R.id.tv_not_involved))
        initData()
        initLister()
    }

    @RequiresApi(Build.VERSION_CODES.P)
    override fun loadData() {
    }

    /**
     * Refreshes the draw info on every resume, so changes made while the screen was away show up
     * when the user returns.
     */
    override fun onResume() {
        super.onResume()
        getMViewModel().getCarveUpPointInfo {
        }
        // Also fetches yesterday's winnings with the dialog enabled and doubling off.
        yesterdayWining({}, isShowDialog = true, accessDouble = false)
    }

    /**
     * Calls next with the data before it may show a dialog; accessDouble is passed through as the
     * dialog's second argument.
     */
    fun yesterdayWining(
        next: (YesterdayWiningData) -> Unit,
        isShowDialog: Boolean,
        accessDouble: Boolean = false
    ) {
        getMViewModel().getYesterdayWining {
            next.invoke(it)
            if (isShowDialog) {
                DialogUtils.showSignCommonDialog(
                    this,
                    accessDouble,
                    it.receivePoint,
                    it.point,
                    it.money
                ) { dialog -> dialog.dismiss() }
            }
        }
    }

}
