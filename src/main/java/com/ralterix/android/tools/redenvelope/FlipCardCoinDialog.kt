/*
 * Builds and drives a non-cancelable CoinAdBottomDialog for the flip-red-packet screen. It
 * inflates dialog_sign_flip once in the constructor and caches its views in nullable fields.
 * mType, read in initDialog, picks which sign button and images are shown. showDialog later fills
 * the coin text, the balance and the 3000-coin threshold message. It then runs a one-second
 * countdown that keeps commonSign disabled and the close icon hidden until the count reaches zero.
 * rewardListener is lateinit and read only in the topSign handler, so setRewardListener must be
 * called before that button can be clicked.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.ralterix.android.tools.common.LibProjectListener
import com.ralterix.android.tools.common.clickDelay
import java.util.Timer
import java.util.TimerTask

/**
 * mContext is a fragment, so requireActivity is used both to build the dialog and to post
 * countdown ticks, and either call throws if the fragment is detached at that moment.
 */
class FlipCardCoinDialog(val mContext: FlipRedPacketFragment, var mType: Int) {

    private lateinit var mDialog: CoinAdBottomDialog

    private var totalCoinLl: LinearLayout? = null
    private var widfirmTv: TextView? = null
    private var topSign: FrameLayout? = null
    private var commonSign: FrameLayout? = null
    private var adView: ViewGroup? = null
    private var bottomImageView: ImageFilterView? = null
    private var centerImageView: ImageView? = null
    private var closeImageView: ImageView? = null
    private var goldBalanceTv: TextView? = null
    private var allTv: TextView? = null
    private var coinTv: TextView? = null
    private var addnumTv: TextView? = null
    private var playVieoTv: TextView? = null


    private var happyTv: TextView? = null

    private lateinit var rewardListener: () -> Unit
    private val animator by lazy {
        return@lazy AnimatorSet()
    }


    /**
     * Pulses the view between scale 1 and 1.1 on both axes in an endless loop, with each cycle
     * lasting 2000 ms at linear timing; repeatCount -1 is ValueAnimator.INFINITE.
     */
    private fun startButtonAnim(view: View) {
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        animator1.repeatCount = -1
        animator2.repeatCount = -1
        animator.playTogether(animator1, animator2)
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * Every lookup goes through dialog.contentView after setCustomView, so a field stays null if
     * the layout lacks that id, and every later use is null-safe.
     */
    private fun initDialog() {
        val dialog =
            CoinAdBottomDialog(mContext.requireActivity())
        dialog.setCustomView(R.layout.dialog_sign_flip)
        adView = dialog.contentView?.findViewById(R.id.must_ad_view)
        bottomImageView = dialog.contentView?.findViewById(R.id.must_bottom_iv)
        centerImageView = dialog.contentView?.findViewById(R.id.must_center_iv)
        closeImageView = dialog.contentView?.findViewById(R.id.must_close_iv)
        goldBalanceTv = dialog.contentView?.findViewById(R.id.must_gold_balance)
        commonSign = dialog.contentView?.findViewById(R.id.must_common_sign)
        topSign = dialog.contentView?.findViewById(R.id.must_top_sign)
        widfirmTv = dialog.contentView?.findViewById(R.id.must_widfirm)
        totalCoinLl = dialog.contentView?.findViewById(R.id.must_total_ll)
        allTv = dialog.contentView?.findViewById(R.id.must_all_tv)
        coinTv = dialog.contentView?.findViewById(R.id.must_coin_tv)
        addnumTv = dialog.contentView?.findViewById(R.id.must_addnum_tv)
        playVieoTv = dialog.contentView?.findViewById(R.id.must_play_txt)
        happyTv = dialog.contentView?.findViewById(R.id.must_happy_tv)

        // Types 1 and 2 only swap which sign button is visible. Any other value switches to the
        // long-tips images, hides the balance, total and coin rows, and shows addnumTv instead.
        when (mType) {
            1 -> {
                commonSign?.visibility = View.GONE
                topSign?.visibility = View.VISIBLE
                playVieoTv?.text = "奖励翻倍"
            }
            2 -> {
                commonSign?.visibility = View.VISIBLE
                topSign?.visibility = View.GONE

            }
            else -> {
                bottomImageView?.setImageResource(R.mipmap.icon_sign_tips_long)
                centerImageView?.setImageResource(R.mipmap.icon_slip_sign)
                goldBalanceTv?.visibility = View.GONE
                commonSign?.visibility = View.GONE
                topSign?.visibility = View.VISIBLE
                totalCoinLl?.visibility = View.GONE
                coinTv?.visibility = View.GONE
                addnumTv?.visibility = View.VISIBLE
                playVieoTv?.text = "去获取"
            }
        }
        closeImageView?.clickDelay {
            dialog.dismiss()
        }
        commonSign?.clickDelay {
            dialog.dismiss()
        }
        // Withdrawal goes through the global LibProjectListener.listener; if that is null, the
        // dialog still closes and nothing else happens.
        widfirmTv?.clickDelay {
            dialog.dismiss()
            LibProjectListener.listener?.toWithDrawActivity()
        }
        // topSign does not dismiss the dialog, so closing after the reward is left to whoever
        // calls dismissDialog.
        topSign?.clickDelay {
            rewardListener()
        }
        // Back presses and outside taps cannot close it, which leaves the close icon, commonSign
        // and widfirmTv as the only ways out.
        dialog.setCancelable(false)
        mDialog = dialog
    }

    init {
        initDialog()
    }

    fun dismissDialog() {
        mDialog.dismiss()
    }


    fun setRewardListener(rewardListener: () -> Unit) {
        this.rewardListener = rewardListener
    }

    fun showCloseView(){
        closeImageView?.visibility = View.VISIBLE
    }

    fun showDialog(coinMoneyLucyValue: Double, balanceValue: Int, lucy: Int) {
        coinTv?.text = "恭喜获得${lucy}金币"
        // Example: a balanceValue of 2600 shows a shortfall of 400 and hides widfirmTv, while 3000
        // or more shows widfirmTv.
        if (balanceValue >= 3000) {
            allTv?.text = "金币数已够3000,"
            widfirmTv?.visibility = View.VISIBLE
        } else {
            allTv?.text = "还差${3000 - balanceValue}金币,即可提现"
            widfirmTv?.visibility = View.GONE
        }
        commonSign?.setBackgroundResource(R.drawable.shape_c3c3c3)
        commonSign?.isEnabled = false
        closeImageView?.visibility = View.GONE
        // The task runs at once and then every 1000 ms, leaving countDownNum at 3, 2, 1 and then
        // 0. The label therefore counts down from 3 to 1, and the buttons unlock after about 3 s.
        // A new Timer is created on each showDialog call.
        var countDownNum = 4
        val dialogTimer = Timer()
        dialogTimer.schedule(object : TimerTask() {
            override fun run() {
                // The Timer fires on its own thread, so the counter and all view changes are
                // posted to the main thread, where only they are touched.
                mContext.requireActivity().runOnUiThread {
                    countDownNum--
                    happyTv?.text = "开心收下(${countDownNum})"
                    // At zero, the label and the sign button text are reset by type, commonSign is
                    // re-enabled, and both the task and its Timer are cancelled so no further
                    // ticks are scheduled.
                    if (countDownNum == 0) {
                        happyTv?.text = "开心收下"
                        if(mType == 1){
                            playVieoTv?.text = "奖励翻倍"
                        }else{
                            playVieoTv?.text = "去获取"
                        }

                        commonSign?.setBackgroundResource(R.drawable.common_btn_enable_bg_shape)
                        commonSign?.isEnabled = true
                        closeImageView?.visibility = View.VISIBLE
                        cancel()
                        dialogTimer.cancel()
                    }
                }
            }
        }, 0L, 1000)
        goldBalanceTv?.text = "金币余额$balanceValue≈${coinMoneyLucyValue}元"
        mDialog.show()
    }


}
