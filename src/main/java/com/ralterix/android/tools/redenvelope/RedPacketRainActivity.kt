/*
 * Runs a timed red packet rain mini-game and then claims its reward. loadData starts a 13-tick,
 * one-second countdown: three prep ticks, then ten play ticks while RedPacketRainView drops
 * packets, and each hit raises packetCount and plays a short burst animation. When the countdown
 * ends, the rain stops, the total is shown and the receive panel appears two seconds later.
 * Claiming posts the count to the server and shows either the normal coin dialog or the
 * double-coin dialog, whose reward callback sends the returned doublePointSecret in a second
 * request. All timers go through countDownCoroutines in lifecycleScope.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.dp
import com.ralterix.android.tools.network.getApiLib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

import toast.ToastUtil

class RedPacketRainActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * Read lazily from the launch intent and default to false, so a start without launch() never
     * offers the double-coin dialog, which needs haveDoubleModel true and isOpenDouble false.
     */
    private val isOpenDouble by lazy { intent.getBooleanExtra(KEY_OPEN_DOUBLE_COIN, false) }
    private val haveDoubleModel by lazy { intent.getBooleanExtra(KEY_HAVE_DOUBLE_MODEL, false) }
    /**
     * Stays empty until a successful claim in getCoinByRedPacket fills it; getDoubleCoin then
     * sends it back unchanged.
     */
    internal var doublePointSecret = ""//双倍领取用的字串
    private val coinDialog by lazy {
        RedPacketRainCoinDialog(this)
    }
    /**
     * Within this class, getDoubleCoin is called only from this dialog's reward listener.
     */
    private val doubleCoinDialog by lazy {
        RedPacketRainDoubleCoinDialog(this).apply {
            setRewardListener {
                getDoubleCoin()
            }
        }
    }

    companion object {
        private const val KEY_OPEN_DOUBLE_COIN = "open_double_coin"
        private const val KEY_HAVE_DOUBLE_MODEL = "have_double_model"
        /**
         * Remaining play count stored in MMKV and lowered by one after each successful claim, so a
         * stored 3 becomes 2.
         */
        const val KEY_RED_PACKET_PLAY_TIMES = "red_packet_play_times" // 保存游玩次数
        fun launch(
            context: Context, openDoubleCoin: Boolean, haveDoubleModel: Boolean
        ) {
            val intent = Intent(context, RedPacketRainActivity::class.java)
            intent.putExtra(KEY_OPEN_DOUBLE_COIN, openDoubleCoin)
            intent.putExtra(KEY_HAVE_DOUBLE_MODEL, haveDoubleModel)
            context.startActivity(intent)
        }

        /**
         * Does the same as the view listener in initView: a null packet means the tap hit nothing
         * and is ignored, and a hit adds one to packetCount and spawns the burst at the tap point.
         */
        fun handleRedPacketClick(activity: RedPacketRainActivity, packet: RedPacket?, x: Float, y: Float) {
            if (packet != null) {
                activity.packetCount++
                activity.addBoom(x, y)
            }
        }
    }

    private lateinit var rootLayout: RelativeLayout
    private lateinit var downCountStart: TextView
    private lateinit var downCountPlay: TextView
    private lateinit var redPacketRain: RedPacketRainView
    private lateinit var receiveLayout: View
    private lateinit var tipFinish: View
    private lateinit var timeDownTitle: View
    private lateinit var receiveCoin: View
    private lateinit var packetCountView: TextView
    private lateinit var closePacketRewardLayout: View

    private var isStartRain = false
    /**
     * Raised once per hit; its value is shown as "+N" at the end and sent as the string
     * redPackageCount.
     */
    private var packetCount: Int = 0
    /**
     * Holds the main game countdown so onDestroy can cancel it.
     */
    private var job: Job? = null
    /**
     * Shared by startButtonAnim and onDestroy; because it is lazy, the cancel in onDestroy creates
     * it if the button never animated.
     */
    private val animator: AnimatorSet by lazy {
        AnimatorSet()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_red_packet_rain
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    /**
     * The lateinit views are assigned here; reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        rootLayout = findViewById(R.id.must_root_layout)
        downCountStart = findViewById(R.id.must_down_count_start_tv)
        downCountPlay = findViewById(R.id.must_play_count_tv)
        redPacketRain = findViewById(R.id.must_red_packets_view)
        tipFinish = findViewById(R.id.must_play_finish_any)
        receiveLayout = findViewById(R.id.must_receive_layout)
        receiveCoin = findViewById(R.id.must_receive_packet_any)
        timeDownTitle = findViewById(R.id.must_time_down_title_any)
        packetCountView = findViewById(R.id.must_packet_count_tv)
        closePacketRewardLayout = findViewById(R.id.must_close_receive_any)
        redPacketRain.setOnRedPacketClickListener(object :
            RedPacketRainView.OnRedPacketClickListener {
            override fun onRedPacketClick(clickedRedPacket: RedPacket?, x: Float, y: Float) {
                if (clickedRedPacket != null) {
                    packetCount++
                    addBoom(x, y)
                }
            }
        })

        // Hiding receiveLayout before acting also lets the back key work again, since
        // onBackPressed ignores back while that panel is visible.
        receiveCoin.clickDelay {
            receiveLayout.visibility = View.GONE
            getCoinByRedPacket()
        }
        closePacketRewardLayout.clickDelay {
            receiveLayout.visibility = View.GONE
            finish()
        }
        findViewById<View>(R.id.must_back_any).clickDelay {
            onBackPressed()
        }
    }

    /**
     * While the receive panel is showing, back does nothing, so the user has to claim or close.
     */
    override fun onBackPressed() {
        if (receiveLayout.visibility!=View.VISIBLE){
            super.onBackPressed()
        }
    }

    //领取金币
    private fun getCoinByRedPacket() {
        // The request runs on IO. runCatching sends any thrown exception to onFailure, which
        // switches to Main before showing the toast.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val requestBody = HashMap<String, String>()
                requestBody["redPackageCount"] = packetCount.toString()
                getApiLib().getCoinByRedPacket(requestBody)
            }.onSuccess {
                // Any non-200 code skips the dialogs and the play-count decrement and only shows
                // the server message.
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        it.data.let { data ->
                            doublePointSecret = data.doublePointSecret
                            // The double offer needs three things together: the launcher enabled
                            // the double model, doubling is not already on, and the server set
                            // accessDoublePoint to 1. Otherwise the plain coin dialog is shown.
                            if (haveDoubleModel && !isOpenDouble && data.accessDoublePoint == 1) {
                                doubleCoinDialog.showDialog(data.money, data.point, data.receivePoint)//双倍金币弹框
                                // 1 + 2 gives a three-tick countdown: ticks at 0, 1 and 2 seconds,
                                // one more one-second delay, and then onFinish shows the close
                                // button about three seconds after the dialog opens.
                                countDownCoroutines(1 + 2, {}, {
                                    doubleCoinDialog.showCloseView()//3秒之后显示关闭按钮
                                }, lifecycleScope)
                            } else {//普通领取金币
                                coinDialog.showDialog(data.money, data.point, data.receivePoint)
                                countDownCoroutines(1 + 2, {}, {
                                    coinDialog.showCloseView()//3秒之后显示关闭按钮
                                }, lifecycleScope)
                            }
                            //游玩次数减一
                            var times = MMKVUtil.get(KEY_RED_PACKET_PLAY_TIMES, 0) as Int
                            // A missing key reads as 0, so the value saved in that case is -1.
                            MMKVUtil.save(KEY_RED_PACKET_PLAY_TIMES, --times)
                        }
                    }
                } else {
                    ToastUtil.show(it.msg.toString())
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    ToastUtil.show(it.message ?: it.toString())
                }
            }
        }
    }

    // 获取双倍金币(弹框点击时触发)
    internal fun getDoubleCoin() {
        // Sends the secret from the earlier claim, then shows the doubled amounts in the ordinary
        // coin dialog with the same three-second delay before the close button.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val requestBody = HashMap<String, String>()
                requestBody["doublePointSecret"] = doublePointSecret
                getApiLib().getDoubleCoin(requestBody)
            }.onSuccess {
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        it.data.let { data ->
                            coinDialog.showDialog(data.money, data.point, data.receivePoint)
                            countDownCoroutines(1 + 2, {}, {
                                coinDialog.showCloseView()//3秒之后显示关闭按钮
                            }, lifecycleScope)
                        }
                    }
                } else {
                    ToastUtil.show(it.msg.toString())
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    ToastUtil.show(it.message ?: it.toString())
                }
            }
        }
    }

    private fun addBoom(x: Float, y: Float) {
        // A fresh view is inflated for each hit with no parent, which is why layout params are
        // built by hand before adding it to rootLayout.
        val layout = LayoutInflater.from(this).inflate(
            R.layout.item_red_packet_rain_dismiss, null
        )
        val boom = layout.findViewById<View>(R.id.must_item_effect_any)
        val label = layout.findViewById<View>(R.id.must_increase_any)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Places the view's top-left corner 50f.dp left of and 70f.dp above the tap point; for
        // example, if 50f.dp is 150 px, a tap at x = 400 gives leftMargin 250.
        layoutParams.leftMargin = (x - 50f.dp).toInt()
        layoutParams.topMargin = (y - 70f.dp).toInt()
        layout.layoutParams = layoutParams
        rootLayout.addView(layout)
        animAlpha(layout, boom, label)
    }

    private fun showReceiveLayout() {
        // A total of 2 ticks at 0 and 1 second, then a final delay, so the panel appears about two
        // seconds after the game ends.
        countDownCoroutines(2, {}, {
            receiveLayout.visibility = View.VISIBLE
            startButtonAnim(receiveCoin)
        }, lifecycleScope)
    }

    private fun startButtonAnim(view: View) {
        // Each axis pulses 1 → 1.1 → 1 and repeats forever; only the cancel in onDestroy stops it.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f).apply {
            // 重复模式
            repeatCount = ValueAnimator.INFINITE
        }
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f).apply {
            // 重复模式
            repeatCount = ValueAnimator.INFINITE
        }
        animator.playTogether(scaleX, scaleY)
        animator.apply {
            // Setting duration on the set applies 2000 ms to each child, so one pulse cycle takes
            // two seconds.
            duration = 2000
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * 产生爆炸效果，
     */
    private fun animAlpha(parent: View, boom: View, label: View) {
        val startValue = 1f
        // 让爆炸的效果大一些
        val endValue = 1.1f
        // set
        val animatorSet = AnimatorSet()
        // scale x
        val scaleX = ObjectAnimator.ofFloat(boom, "scaleX", startValue, endValue)
        // scale y
        val scaleY = ObjectAnimator.ofFloat(boom, "scaleY", startValue, endValue)
        // rotation
        val rotation = ObjectAnimator.ofFloat(boom, "rotation", 0f, 270f * 10)
        // translation y
        val translationY = ObjectAnimator.ofFloat(label, "translationY", -10f.dp)
        //  alpha
        val alpha = ObjectAnimator.ofFloat(parent, "alpha", startValue, 0f)
        animatorSet.playTogether(
            scaleX, scaleY, rotation, alpha, translationY
        )
        animatorSet.duration = 500
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Removing the inflated view when its animation ends keeps one view per hit from
                // piling up on rootLayout.
                rootLayout.removeView(parent)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()
    }

    override fun loadData() {
        super.loadData()
        // 12 + 1 gives ticks 13 down to 1. Ticks 13, 12 and 11 show the prep digits 3, 2, 1 (it -
        // 10), and ticks 10 to 1 show "10s" to "1s" of play. onFinish follows the one-second delay
        // after tick 1.
        job = countDownCoroutines(12 + 1, {
            if (it >= 11) {//准备倒计时
                downCountStart.visibility = View.VISIBLE
                downCountStart.text = "${it - 10}"
            } else {//正式比赛倒计时和红包雨掉落
                downCountPlay.visibility = View.VISIBLE
                timeDownTitle.visibility = View.VISIBLE
                downCountPlay.text = "${it}s"
                downCountStart.visibility = View.GONE
                // Every play tick lands in this branch, so without the flag startRain would be
                // called ten times.
                if (!isStartRain) {
                    isStartRain = true
                    redPacketRain.startRain()
                }
            }
        }, {//倒计时完成时，
            // Stops the falling packets, shows the finish tip and the final count, and then hands
            // off to the delayed receive panel.
            redPacketRain.stopRainNow()
            tipFinish.visibility = View.VISIBLE
            downCountStart.visibility = View.GONE
            downCountPlay.text = "0s"
            packetCountView.text = "+$packetCount"
            showReceiveLayout()
        }, lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown job and stops the infinitely repeating button animation.
        job?.cancel()
        animator.cancel()
    }

    // 每秒发射一次剩余秒数（total..1），流结束时回调 onFinish
    private fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope = GlobalScope
    ): Job {
        // flowOn(Dispatchers.IO) moves only the emitting loop and its delays. onEach and
        // onCompletion run in the collecting scope's context, so with lifecycleScope the callbacks
        // run on the main thread and can touch views. onCompletion also runs when the job is
        // cancelled, not only after tick 1. For example, total = 2 emits 2, waits, emits 1, waits,
        // and then finishes at about two seconds.
        return flow {
            for (i in total downTo 1) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.IO)
            .onCompletion { onFinish() }
            .onEach { onTick(it) }
            .launchIn(scope)
    }
}
