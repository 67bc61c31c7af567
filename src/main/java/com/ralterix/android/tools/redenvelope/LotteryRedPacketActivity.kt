/*
 * Runs a nine-slot red packet lottery screen. It loads each slot's claim status from the server,
 * draws every ImageView as open or claimed, and on a tap asks the server to claim that slot's
 * coins. After a successful claim the slot is marked claimed. While any slot is still open, the
 * continue dialog is shown, and its reward action claims the next open slot. Otherwise the obtain
 * dialog is shown. lotteryStatus is the shared state: it is filled by getLotteryStatus, changed on
 * the main thread, and read through the packet views bound in initView.
 */
package com.ralterix.android.tools.redenvelope

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.apiLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

/**
 * The screen uses the generic BaseViewModel and has no observers, so all data flows through the
 * apiLib calls made in this class.
 */
class LotteryRedPacketActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Slot views: list index 0 maps to packet1 and index 8 to packet9. They are lateinit, so they
     * must be bound in initView before changeStatus or a claim callback touches them.
     */
    private lateinit var packet1: ImageView
    private lateinit var packet2: ImageView
    private lateinit var packet3: ImageView
    private lateinit var packet4: ImageView
    private lateinit var packet5: ImageView
    private lateinit var packet6: ImageView
    private lateinit var packet7: ImageView
    private lateinit var packet8: ImageView
    private lateinit var packet9: ImageView

    //派发状态：0：未领取，1：已领取
    private val lotteryStatus by lazy { arrayListOf<Int>() }

    private val continueCoinDialog by lazy {
        //连续领取金币弹窗
        LotteryContinueCoinDialog(this).apply {
            setRewardListener {
                // Picks the first unclaimed slot. For example, with status [1, 1, 0, 0, ...] the
                // index is 2, so packet3 is claimed.
                for ((index, status) in lotteryStatus.withIndex()) {
                    if (status == 0) {
                        when (index + 1) {
                            1 -> lotteryPacket(packet1, index)
                            2 -> lotteryPacket(packet2, index)
                            3 -> lotteryPacket(packet3, index)
                            4 -> lotteryPacket(packet4, index)
                            5 -> lotteryPacket(packet5, index)
                            6 -> lotteryPacket(packet6, index)
                            7 -> lotteryPacket(packet7, index)
                            8 -> lotteryPacket(packet8, index)
                            9 -> lotteryPacket(packet9, index)
                        }
                        // Stops after the first match, so one reward action claims at most one
                        // slot.
                        break
                    }
                }
            }
        }
    }
    private val obtainCoinDialog by lazy {
        //金币获得弹窗
        LotteryObtainCoinDialog(this)
    }


    companion object {
        /**
         * @param dark 状态颜色是否满足黑色 true 黑色 false 白色
         */
        fun launch(context: Context, dark: Boolean = false) {
            // Carries the status-bar preference as the "darkID" boolean extra.
            Intent(context, LotteryRedPacketActivity::class.java).run {
                putExtra("darkID", dark)
                context.startActivity(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_lottery_red_packet

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        ImmersionBar.with(this).run {
            // Sets the status bar text colour from darkFront before the layout's views are wired.
            statusBarDarkFont(darkFront)
            init()
        }

        packet1 = findViewById(R.id.must_packet_1_iv)
        packet2 = findViewById(R.id.must_packet_2_iv)
        packet3 = findViewById(R.id.must_packet_3_iv)
        packet4 = findViewById(R.id.must_packet_4_iv)
        packet5 = findViewById(R.id.must_packet_5_iv)
        packet6 = findViewById(R.id.must_packet_6_iv)
        packet7 = findViewById(R.id.must_packet_7_iv)
        packet8 = findViewById(R.id.must_packet_8_iv)
        packet9 = findViewById(R.id.must_packet_9_iv)
        // Each view passes its own zero-based index, which must match its position in
        // lotteryStatus.
        packet1.clickDelay { lotteryPacket(packet1, 0) }
        packet2.clickDelay { lotteryPacket(packet2, 1) }
        packet3.clickDelay { lotteryPacket(packet3, 2) }
        packet4.clickDelay { lotteryPacket(packet4, 3) }
        packet5.clickDelay { lotteryPacket(packet5, 4) }
        packet6.clickDelay { lotteryPacket(packet6, 5) }
        packet7.clickDelay { lotteryPacket(packet7, 6) }
        packet8.clickDelay { lotteryPacket(packet8, 7) }
        packet9.clickDelay { lotteryPacket(packet9, 8) }
        findViewById<View>(R.id.must_back_any).clickDelay { finish() }
    }


    override fun loadData() {
        super.loadData()
        getLotteryStatus()
    }

    //是否可以继续领取
    private fun canLotteryPacket() = lotteryStatus.sum() < 9

    /**
     * 获取红包抽奖的状态
     */
    private fun getLotteryStatus() {
        launch(Dispatchers.IO) {
            runCatching {
                apiLib.getLotteryPacketStatus(HashMap())
            }.onSuccess {
                // Only code 200 replaces the list. Any other code, or a thrown exception, leaves
                // the current status and slot images unchanged.
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        // Clearing before addAll makes a repeated load replace the list rather
                        // than append to it.
                        lotteryStatus.clear()
                        lotteryStatus.addAll(it.data.statusList)
                        changeStatus()
                    }
                }
            }
        }
    }

    /**
     * 红包抽奖-领取红包
     */
    private fun getLotteryCoin(index: Int, view: ImageView) {
        launch(Dispatchers.IO) {
            runCatching {
                apiLib.getLotteryPacketCoin(HashMap<String, String>().apply {
                    // The server numbers slots from 1, so index 0 is sent as "1".
                    put("index", (index + 1).toString())
                })
            }.onSuccess {
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        // Disables the tapped view at once, without waiting for a new status load.
                        updatePacket(1, view)
                        // The bounds check keeps a status list shorter than nine from throwing.
                        // The view is still marked claimed.
                        if (index in lotteryStatus.indices) lotteryStatus[index] = 1
                        val data = it.data
                        // canLotteryPacket sums the list, so with 0/1 entries it is true while
                        // fewer than nine are claimed. After the eighth claim the sum is 8, so the
                        // continue dialog opens. After the ninth the sum is 9, so the obtain
                        // dialog opens.
                        if (canLotteryPacket()) {
                            //连续领取
                            continueCoinDialog.showDialog(data.money, data.point, data.receivePoint)
                            // The close view appears only when the countdown completes, about
                            // three seconds later.
                            countDownCoroutines(3, {}, {
                                continueCoinDialog.showCloseView()
                            }, lifecycleScope)
                        } else {
                            //领取
                            continueCoinDialog.dismissDialog()
                            obtainCoinDialog.showDialog(data.money, data.point, data.receivePoint)
                            countDownCoroutines(3, {}, {
                                obtainCoinDialog.showCloseView()
                            }, lifecycleScope)
                        }
                    }
                } else {
                    ToastUtil.show(it.msg.toString())
                }
            }.onFailure {
                // Failures switch to the main thread before showing the exception message, or its
                // string form when the message is null.
                withContext(Dispatchers.Main) {
                    ToastUtil.show(it.message ?: it.toString())
                }
            }
        }
    }

    private fun lotteryPacket(view: ImageView, index: Int) {
        //领取
        getLotteryCoin(index, view)
    }

    /**
     * Status 0 shows the default image and accepts taps. Any other value shows the active image
     * and turns off clickability, so a claimed slot ignores further taps.
     */
    private fun updatePacket(status: Int, view: ImageView) {
        if (status == 0) {
            //未领取
            view.isClickable = true
            view.setImageResource(R.drawable.img_lottery_default)
        } else {
            //已领取
            view.isClickable = false
            view.setImageResource(R.drawable.img_lottery_active)
        }
    }

    /**
     * Entries past the ninth match no branch and are ignored. A shorter list leaves the remaining
     * views as they were.
     */
    private fun changeStatus() {
        for ((index, status) in lotteryStatus.withIndex()) {
            when (index + 1) {
                1 -> updatePacket(status, packet1)
                2 -> updatePacket(status, packet2)
                3 -> updatePacket(status, packet3)
                4 -> updatePacket(status, packet4)
                5 -> updatePacket(status, packet5)
                6 -> updatePacket(status, packet6)
                7 -> updatePacket(status, packet7)
                8 -> updatePacket(status, packet8)
                9 -> updatePacket(status, packet9)
            }
        }
    }

    /**
     * Counts down once per second, calling onTick for each value and onFinish at the end. The
     * returned Job can cancel it.
     */
    private fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope = GlobalScope,
    ): Job {
        return flow {
            var timer = total
            while (timer > 0) {
                // Post-decrement emits the current value first, so a total of 3 emits 3, 2, 1.
                // Each value is followed by a one-second delay, and then the loop ends.
                emit(timer--)
                delay(1000)
            }
        }.flowOn(Dispatchers.IO).onCompletion {
            onFinish.invoke()
        }.onEach {
            onTick.invoke(it)
        }.launchIn(scope)
    }
}
