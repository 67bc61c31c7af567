/*
 * Shows a start screen for the red packet rain game, with the player's remaining play count, a
 * start button and a reward-video button that adds one play. On the first resume the count and the
 * number of video bonuses left come from the server; on later resumes the count is read back from
 * MMKV under "red_packet_play_times". Every change to the count is saved to that key. The start
 * button pulses with a looping scale animation while plays remain, and the animation is stopped
 * when the count reaches zero.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartRedPacketRainActivity : BaseLibActivity<BaseViewModel<*>>(){

    /**
     * Plays left. It starts at 0 and is replaced by the server value, by a video reward, or by the
     * stored value.
     */
    private var playTimesCount = 0

    /**
     * How many more times watching a video may add a play. At zero the grey copy of the video
     * button is shown instead.
     */
    private var videoAddLeftCountNum = 0

    private val isOpenDouble: Boolean by lazy {
        intent.getBooleanExtra(KEY_OPEN_DOUBLE_COIN, false)
    }

    private val haveDoubleModel: Boolean by lazy {
        intent.getBooleanExtra(KEY_HAVE_DOUBLE_MODEL, false)
    }

    private lateinit var startPlayRedPacketRain: View
    private lateinit var playTimesView: TextView
    private lateinit var playRewardVideo: View
    private lateinit var greyRewardVideo: View
    private lateinit var animationView: View
    /**
     * One set shared by every start and stop of the pulse animation. It is created once, so its
     * child animators persist after end().
     */
    private val animator: AnimatorSet by lazy { AnimatorSet() }
    override fun getLayoutId() = R.layout.activity_start_red_packet_rain

    override fun getViewModel() = BaseViewModel::class.java



    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(darkFront)
        }.init()
        // Clears the stored count before the first fetch, so a later resume reads 0 unless the
        // fetch or a video reward has saved a value.
        MMKVUtil.save("red_packet_play_times", 0)
        startPlayRedPacketRain = findViewById(R.id.must_start_play_any)
        playTimesView = findViewById(R.id.must_packet_times_tv)
        playRewardVideo = findViewById(R.id.must_play_reward_video_any)
        greyRewardVideo = findViewById(R.id.must_play_reward_grey_any)
        animationView = findViewById(R.id.must_btn_animation_any)
        playTimesView.text = "剩余${playTimesCount}次机会"
        // The game is opened only while plays remain. With a count of 0, the click just deselects
        // the button and stops the pulse.
        startPlayRedPacketRain.clickDelay {
            if(playTimesCount>0){
                RedPacketRainActivity.launch(this@StartRedPacketRainActivity,isOpenDouble, haveDoubleModel)
            }
            if (playTimesCount <= 0) {
                startPlayRedPacketRain.isSelected = false
                animator.end()
            }
        }
        playRewardVideo.clickDelay {
            increaseTimes()
        }
        findViewById<View>(R.id.must_back_any).clickDelay {
            finish()
        }
    }

    override fun initDataObserver() {

    }

    /**
     * Lets only the first onResume hit the network. Later resumes trust the stored count instead.
     */
    private var isRequestData = false

    override fun onResume() {
        super.onResume()
        if (isRequestData.not()){
            isRequestData = true
            getPlayTimes()
        }else{
            // Picks up whatever count is stored now, including any value written while this screen
            // was hidden.
            playTimesCount = MMKVUtil.get("red_packet_play_times",0) as Int
            playTimesView.text = "剩余${playTimesCount}次机会"
            if (playTimesCount <= 0) {
                startPlayRedPacketRain.isSelected = false
                animator.end()
            }
        }
    }

    override fun onDestroy() {
        animator.cancel()
        super.onDestroy()
    }

    /**
     * Runs the request on IO and moves to Main before touching views. Only a code of 200 changes
     * anything.
     */
    private fun getPlayTimes(){
        launch(Dispatchers.IO){
            val response = try {
                getApiLib().getRedPacketRainTimes(
                    HashMap<String,String>()
                )
            }catch (e:Throwable){
                // Any thrown error becomes null, so a failed request leaves the screen as it was.
                null
            }
            if (response != null) {
                if(response.code==200){
                    withContext(Dispatchers.Main){
                        videoAddLeftCountNum = response.data.videoAddLeftCountNum
                        // isInvisible hides the view but keeps its layout space, so the two video
                        // buttons can swap in the same spot.
                        if(videoAddLeftCountNum==0){
                            greyRewardVideo.isVisible = true
                            playRewardVideo.isInvisible = true
                        }else{
                            greyRewardVideo.isInvisible = true
                            playRewardVideo.isVisible = true
                        }
                        playTimesCount = response.data.leftCount
                        playTimesView.text = "剩余${response.data.leftCount}次机会"
                        MMKVUtil.save("red_packet_play_times",playTimesCount)
                        // A count of 0 leaves the button unselected and not animated.
                        if (playTimesCount >= 1) {
                            startPlayRedPacketRain.isSelected = true
                            startButtonAnim(animationView)
                        }
                    }
                }
            }
        }
    }

    /**
     * Scales the view 1 → 1.1 → 1 on both axes over 2000 ms and repeats forever until end() or
     * cancel().
     */
    private fun startButtonAnim(startButton: View) {
        val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(startButton, "scaleX", 1f, 1.1f, 1f)
        val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(startButton, "scaleY", 1f, 1.1f, 1f)
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        animator.playTogether(scaleX, scaleY)
        animator.duration = 2000 // 执行时间
        animator.interpolator = LinearInterpolator() // 动画运行规则是线性关系
        animator.start() // 启动动画
    }

    /**
     * On a 200 response it adds one play and spends one video bonus. Both the pulse and the button
     * states are updated on Main.
     */
    private fun increaseTimes(){
        launch(Dispatchers.IO){
            val response = try {
                getApiLib().playRewardVideoIncreaseTimes(
                    HashMap<String,String>()
                )
            }catch (e:Throwable){
                null
            }
            if (response != null) {
                if (response.code==200){
                    withContext(Dispatchers.Main) {
                        playTimesCount += 1
                        playTimesView.text = "剩余${playTimesCount}次机会"
                        MMKVUtil.save("red_packet_play_times",playTimesCount)
                        startPlayRedPacketRain.isSelected = true
                        if (playTimesCount >= 1) {
                            // startButtonAnim adds a fresh pair of animators on each call. Once
                            // the set has children it is just restarted, which undoes an earlier
                            // end().
                            if (animator.childAnimations.isEmpty()) {
                                startButtonAnim(animationView)
                            } else {
                                animator.start()
                            }
                        }
                        // For example, with 1 bonus left it drops to 0, the grey button appears
                        // and the active one is hidden.
                        videoAddLeftCountNum -= 1
                        if (videoAddLeftCountNum<=0) {
                            greyRewardVideo.isVisible = true
                            playRewardVideo.isInvisible = true
                        } else {
                            greyRewardVideo.isInvisible = true
                            playRewardVideo.isVisible = true
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_OPEN_DOUBLE_COIN = "open_double_coin"
        private const val KEY_HAVE_DOUBLE_MODEL = "have_double_model"
        /**
         * Puts both flags into the intent for the lazy fields above. darkId is stored under the
         * plain key "darkID".
         */
        fun launch(context: Context, openDoubleCoin: Boolean, haveDoubleModel: Boolean, darkId: Boolean = false) {
            val intent = Intent(context, StartRedPacketRainActivity::class.java)
            intent.putExtra(KEY_OPEN_DOUBLE_COIN, openDoubleCoin)
            intent.putExtra(KEY_HAVE_DOUBLE_MODEL, haveDoubleModel)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }
}
