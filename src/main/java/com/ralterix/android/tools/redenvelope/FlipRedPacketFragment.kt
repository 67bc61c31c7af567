/*
 * Runs a flip-a-card game in which six red-packet images each start one flip and the server
 * decides the coin reward. A tap is rejected while isFlip is set, then either animates the card
 * and, 1.5 s later, asks the server for a flip result, or, with no flips left, offers the type-3
 * dialog or a toast. Flip and extra-chance counts come from getPrizeInfo, which runs on every
 * resume, so taps depend on that response. A successful flip stores doublePointSecret, and the
 * type-1 dialog's reward listener later sends it to getDoubleCoin, whose result fills the type-2
 * dialog.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeLinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.apiLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

class FlipRedPacketFragment :BaseFragment<BaseViewModel<*>>(){

        private var packet1: ImageView? = null
        private var packet2: ImageView? = null
        private var packet3: ImageView? = null
        private var packet4: ImageView? = null
        private var packet5: ImageView? = null
        private var packet6: ImageView? = null
        /**
         * Type-1 dialog shows the flip result; its reward listener closes it and asks for double
         * coins, reading the lazy property safely because the dialog already exists when the
         * listener fires.
         */
        private val flipCardCoinDialog: FlipCardCoinDialog by lazy {

            FlipCardCoinDialog(this,1).also { dialog ->
                dialog.setRewardListener {
                    flipCardCoinDialog.dismissDialog()
                    getDoubleCoin()
                }
            }

        }

        /**
         * Type-2 dialog only displays the doubled amounts passed in by getDoubleCoin; no listener
         * is set on it.
         */
        private val flipTwoCardCoinDialog by lazy {
            FlipCardCoinDialog(this,2)
        }

        /**
         * Type-3 dialog is offered when flips run out but extra chances remain; its listener
         * reports a daily task, then reloads the counts after 500 ms in a separate coroutine, so
         * the two requests are not strictly ordered.
         */
        private val flipThreeCardCoinDialog: FlipCardCoinDialog by lazy {
            FlipCardCoinDialog(this,3).also { dialog ->
                dialog.setRewardListener {
                    flipThreeCardCoinDialog.dismissDialog()
                    increaseTimes()

                    launch {
                        delay(500)

                        getPrizeInfo()
                    }

                }
            }
        }
        /**
         * Remaining flips for today, overwritten by the server's defaultCount and lowered locally
         * before each flip request.
         */
        private var playTimesCount = 0
        /**
         * Extra chances left, videoTotalCount minus videoCount; for example 5 total and 2 used
         * gives 3.
         */
        private var videoAddLeftCountNum = 0

        private var isRequestData = false
        private var playRewardVideo: ShapeLinearLayout? = null
        private var playTimesView: TextView? = null
        /**
         * Guard against overlapping flips; set on a tap and cleared when the flip request ends or
         * at once on the no-flip branches.
         */
        private var isFlip = false
        /**
         * Secret returned by the last successful flip; it is sent back unchanged when requesting
         * double coins.
         */
        private var doublePointSecret: String? = ""


        companion object {

            /**
             * Stores the flag under the "isDark" argument key.
             */
            fun newInstance(isDark: Boolean = false): FlipRedPacketFragment {
                val args = Bundle()
                args.putBoolean("isDark", isDark)
                val fragment = FlipRedPacketFragment()
                fragment.arguments = args
                return fragment
            }
        }
        /**
         * Drops the card from -300 back to its current translationY over 1 s, then spins it 360°
         * around Y over 1.5 s, 2.5 s in total.
         */
        private fun animFlip(view: ImageView){
            val transY = view.translationY
            Log.e("======yyyy",transY.toString())

            val transYAnim = ObjectAnimator.ofFloat(view, "translationY", -300f, transY).apply {
                duration = 1000
            }
            val rotationYAnim = ObjectAnimator.ofFloat(view, "rotationY", 0f, 360f).apply {
                duration = 1500//翻转时间
            }

            val animatorSet = AnimatorSet()
            // before() makes the spin start only after the drop ends.
            animatorSet.play(transYAnim).before(rotationYAnim)
            animatorSet.start()

        }

        /**
         * Runs the request on IO and switches to Main for any UI; code 200 opens the type-2 dialog
         * with money, point and receivePoint, any other code toasts the server message, and a
         * thrown error toasts a retry notice.
         */
        private fun getDoubleCoin(){

            launch(Dispatchers.IO) {
                kotlin.runCatching {
                    val map = HashMap<String, String>()
                    map["doublePointSecret"] = doublePointSecret.toString()
                    apiLib.getDoubleCoin(map)
                }.onSuccess { response ->
                    if (response.code == 200) {
                        withContext(Dispatchers.Main) {
                            flipTwoCardCoinDialog.showDialog(response.data.money,response.data.point,response.data.receivePoint)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            ToastUtil.show(response.msg)
                        }
                    }
                }.onFailure {
                    withContext(Dispatchers.Main) {
                        ToastUtil.show("网络请求失败，请重试")
                    }
                }
            }
        }

        /**
         * The count and label drop before the request is sent, so a failed request still uses up a
         * flip until getPrizeInfo reloads it.
         */
        private fun getFlipChace(){
            playTimesCount -- //减1
            //更新
           playTimesView?.text = "今日剩余次数:${playTimesCount}"
            launch(Dispatchers.IO){
                kotlin.runCatching {
                    val map = HashMap<String, String>()
                    map["type"] = "0"
                    apiLib.getFlipCoin(map)

                }.onSuccess { response ->
                    if (response.code == 200) {
                        // Secret is kept on every 200 response, even when no dialog follows.
                        doublePointSecret = response.data.doublePointSecret
                        // Only accessDoublePoint == 1 opens the type-1 dialog; otherwise the flip
                        // ends without a dialog.
                        if(response.data.accessDoublePoint == 1){
                            withContext(Dispatchers.Main) {
                                flipCardCoinDialog.showDialog(response.data.money,response.data.point,response.data.receivePoint)
                            }

                        }
                    }
                    // Cleared whatever the response code, so the next tap is accepted.
                    isFlip = false
                }
                .onFailure {
                    isFlip = false
                }
            }


        }

        /**
         * Sends an empty parameter map; errors are caught and dropped, leaving the previous counts
         * shown.
         */
        private fun getPrizeInfo(){

            launch(Dispatchers.IO){
                kotlin.runCatching {
                    val map = HashMap<String, String>()
                    apiLib.getPrizeInfo(map)

                }.onSuccess { response ->
                    if (response.code == 200) {
                        withContext(Dispatchers.Main) {
                            videoAddLeftCountNum =  response.data.videoTotalCount - response.data.videoCount
                            // INVISIBLE keeps the button's space in the layout while hiding it.
                            if(videoAddLeftCountNum == 0){
                                playRewardVideo?.visibility = View.INVISIBLE
                            }else{
                                playRewardVideo?.visibility = View.VISIBLE
                            }
                            // The server value replaces any local decrements made since the last
                            // load.
                            playTimesCount = response.data.defaultCount
                            playTimesView?.text = "今日剩余次数:${playTimesCount}"
                        }
                    }
                }
            }
        }

        /**
         * 上报每日任务次数
         */
        private fun increaseTimes(){
            launch(Dispatchers.IO){
                kotlin.runCatching {
                    val map = HashMap<String, String>()
                    map["type"] = "0"
                    apiLib.addDailyTaskCount(map)

                }.onSuccess { response ->
                    if (response.code == 200) {
                        withContext(Dispatchers.Main) {


                        }
                    }
                }
            }
        }


    /**
     * With flips left, both branches animate and then request; with none left, extra chances above
     * 0 open the type-3 dialog (for example 0 flips, 2 chances), while 0 chances show the used-up
     * toast.
     */
    private fun lotteryPacket(view: ImageView )  {

        if(isFlip){
            return
        }
        isFlip = true
        if(videoAddLeftCountNum > 0){
            if(playTimesCount > 0){
                animFlip(view)
                launch {
                    // The request starts 1.5 s after the tap, while the card is still spinning,
                    // because the drop takes 1 s.
                    delay(1500)
                    getFlipChace()
                }
            } else{
                flipThreeCardCoinDialog.showDialog(0.0,0,0)
                isFlip = false
            }
        }else{
            if(playTimesCount > 0){
                animFlip(view)
                launch {
                    delay(1500)
                    getFlipChace()
                }
            } else{

                ToastUtil.show("今日翻卡次数已用完，请明天再来！")
                isFlip = false
            }

        }
    }

        override fun getLayoutId(): Int {
            return R.layout.fragment_flip_red_packet
        }

        override fun initDataObserver() {

        }
        override fun initView() {

             val bar =   ImmersionBar.with(this)
               bar.statusBarDarkFont(getDarkFront())
               bar.init()

             packet1 = view?.findViewById(R.id.must_packet_1_iv)
             packet2 = view?.findViewById(R.id.must_packet_2_iv)
             packet3 = view?.findViewById(R.id.must_packet_3_iv)
             packet4 = view?.findViewById(R.id.must_packet_4_iv)
             packet5 = view?.findViewById(R.id.must_packet_5_iv)
             packet6 = view?.findViewById(R.id.must_packet_6_iv)
             playTimesView = view?.findViewById(R.id.must_card_nums)
             playRewardVideo = view?.findViewById(R.id.must_get_nums)

            // The listener is attached only when the view was found, so the non-null assertion
            // inside holds.
            packet1?.clickDelay {
              lotteryPacket(packet1!!)
            }

            packet2?.clickDelay {
                lotteryPacket(packet2!!)
            }

            packet3?.clickDelay {
                lotteryPacket(packet3!!)
            }

            packet4?.clickDelay {
                lotteryPacket(packet4!!)
            }

            packet5?.clickDelay {
                lotteryPacket(packet5!!)
            }
            packet6?.clickDelay {
                lotteryPacket(packet6!!)
            }

            // Same report-then-reload sequence as the type-3 dialog listener, with the same 500 ms
            // gap.
            view?.findViewById<ShapeLinearLayout>(R.id.must_play_reward_video_any)?.clickDelay {
                increaseTimes()

               launch {
                    delay(500)
                    getPrizeInfo()
                }

            }
            view?.findViewById<TextView>(R.id.must_notice_tv)?.clickDelay {
                DialogUtils.showRuleTipsDialog(requireActivity())
            }

        }

    /**
     * Counts are reloaded each time the fragment becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        getPrizeInfo()
    }
}
