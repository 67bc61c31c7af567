/*
 * Shows a non-cancelable CoinAdBottomDialog with the item_lottery_continue_coin layout, built once
 * in the constructor from any Context. showDialog writes the coin count and balance text, shows
 * the dialog and starts a looping scale pulse on the receive button. Both close paths cancel that
 * pulse before dismissing. The receive button only calls rewardListener, which must first be set
 * through setRewardListener because it is lateinit; closing is left to the caller.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.ralterix.android.tools.common.clickDelay

class LotteryContinueCoinDialog(val mContext: Context) {

    private lateinit var mDialog: CoinAdBottomDialog

    private var adView: ViewGroup? = null

    private var receiveCoinView: View? = null
    private var coinTxt: TextView? = null
    private var coinMoneyTxt: TextView? = null
    private var closeView: View? = null

    private lateinit var rewardListener: () -> Unit


    /**
     * One AnimatorSet per dialog. Each showDialog call restarts it; its animators are created
     * once for the same view.
     */
    private val animator by lazy {
        return@lazy AnimatorSet()
    }


    private fun startButtonAnim(view: View) {
        // Later calls only restart the existing set, so repeated showDialog calls add no duplicate
        // ObjectAnimators for the view. The first call builds the 2000 ms infinite scale pulse
        // from 1 to 1.1 and back.
        if (animator.childAnimations.isNotEmpty()) {
            animator.start()
            return
        }
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        animator1.repeatCount = -1
        animator2.repeatCount = -1
        animator.playTogether(animator1, animator2)
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    private fun initDialog() {
        val dialog = CoinAdBottomDialog(mContext)
        dialog.setCustomView(R.layout.item_lottery_continue_coin)
        adView = dialog.contentView?.findViewById(R.id.must_ad_content_layout)
        receiveCoinView = dialog.contentView?.findViewById(R.id.must_receive_any)
        coinTxt = dialog.contentView?.findViewById(R.id.must_coin_count_tv)
        coinMoneyTxt = dialog.contentView?.findViewById(R.id.must_coin_money_tv)
        closeView = dialog.contentView?.findViewById(R.id.must_dialog_close_any)
        // The infinite pulse is cancelled before dismissing so it does not keep running on a
        // dialog that is gone.
        closeView?.clickDelay {
            animator.cancel()
            dialog.dismiss()
        }
        receiveCoinView?.clickDelay {
            rewardListener()
        }
        // Back presses and outside taps cannot close the dialog, so closeView and dismissDialog
        // are the only ways to close it.
        dialog.setCancelable(false)
        mDialog = dialog
    }

    init {
        initDialog()
    }

    fun dismissDialog() {
        animator.cancel()
        mDialog.dismiss()
    }


    fun setRewardListener(rewardListener: () -> Unit) {
        this.rewardListener = rewardListener
    }

    fun showCloseView() {
        closeView?.visibility = View.VISIBLE
    }

    fun showDialog(coinMoneyLucyValue: Double, balanceValue: Int, lucy: Int) {

        coinTxt?.text = lucy.toString()
        // Example: a balanceValue of 1200 and a coinMoneyLucyValue of 0.12 give 1200≈0.12 followed
        // by the literal suffix.
        coinMoneyTxt?.text = "$balanceValue≈${coinMoneyLucyValue}元"
        mDialog.show()
        receiveCoinView?.let { receiveCoinView ->
            startButtonAnim(receiveCoinView)
        }
    }


}
