/*
 * Shows a bottom dialog reporting coins gained, with a pulsing receive button and a close button.
 * The constructor builds the dialog once and looks up its views. showDialog fills the coin texts,
 * shows the dialog and starts a looping scale animation on the receive view, and showCloseView
 * enables that view and reveals the close button. Both buttons stop the shared AnimatorSet and
 * dismiss the dialog.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.ralterix.android.tools.common.clickDelay

/**
 * 获取金币成功
 */
class LotteryObtainCoinDialog(val mContext: Context) {

    /**
     * Reused across every showDialog call; its two children are added on the first show and kept.
     */
    private val animator: AnimatorSet by lazy {
        AnimatorSet()
    }

    private var receiveCoinView: View?=null
    private var coinTxt: TextView?=null
    private var coinMoneyTxt: TextView?=null
    private var closeView: View?= null
    private var adView: ViewGroup?=null

    /**
     * Assigned at the end of initDialog; the click lambdas read it only when tapped, after it is
     * set.
     */
    private lateinit var mDialog: CoinAdBottomDialog

    init {
        initDialog()
    }

    private fun initDialog(){
        val dialog = CoinAdBottomDialog(mContext)
        dialog.setCustomView(R.layout.item_lottery_obtain_coin)
        dialog.contentView?.run {
            adView = findViewById(R.id.must_ad_content_layout)
            receiveCoinView = findViewById(R.id.must_receive_any)
            coinTxt = findViewById(R.id.must_coin_count_tv)
            coinMoneyTxt=findViewById(R.id.must_coin_money_tv)
            closeView=findViewById(R.id.must_dialog_close_any)
            closeView?.run {
                clickDelay {
                    // Both children repeat forever, so without this cancel they would keep scaling
                    // the view after the dialog closes.
                    animator.cancel()
                    mDialog.dismiss()
                }
            }
            receiveCoinView?.run {
                clickDelay {
                    animator.cancel()
                    mDialog.dismiss()
                }
            }
        }

        // Cancelling is turned off, which leaves the two buttons above as the way to close the
        // dialog.
        dialog.setCancelable(false)
        mDialog = dialog
    }


    private fun startButtonAnim(view:View) {
        // After the first show the children already exist, so adding them again would stack
        // duplicate animators on the same view.
        if (animator.childAnimations.isNotEmpty()) {
            animator.start()
            return
        }
        val scaleXAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f, 1.0f)
        val scaleYAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f, 1.0f)
        scaleXAnimator.repeatCount = ValueAnimator.INFINITE
        scaleYAnimator.repeatCount = ValueAnimator.INFINITE
        animator.playTogether(scaleXAnimator, scaleYAnimator)
        // Applies to each child, so one 1.0→1.1→1.0 pulse takes 2000 ms and then repeats.
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    fun showCloseView(){
        this.receiveCoinView?.isClickable=true
        this.receiveCoinView?.setBackgroundResource(R.drawable.bg_recive_coin_active)
        this.closeView?.visibility= View.VISIBLE
    }

    fun showDialog(money: Double, coinAmount: Int, coinCount: Int){
        coinTxt?.text=coinCount.toString()
        // For example, coinAmount 100 and money 0.5 give "100≈0.5元", while coinCount goes to the
        // other text.
        coinMoneyTxt?.text="$coinAmount≈${money}元"
        mDialog.show()
        receiveCoinView?.let {
            startButtonAnim(it)
        }
    }
}
