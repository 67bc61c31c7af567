/*
 * Builds a non-cancelable bottom dialog that shows a coin count and a coin-to-money line, and
 * pulses its receive button until the user leaves. The constructor inflates the layout and wires
 * the clicks once. showDialog fills the text, shows the dialog and starts the pulse. showCloseView
 * makes the receive button clickable, switches its background and reveals the close button. Either
 * button cancels the shared AnimatorSet, dismisses the dialog and finishes the host activity.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.common.clickDelay

class RedPacketRainCoinDialog(val mContext: BaseLibActivity<*>) {

    private var adView: ViewGroup? = null
    private var receiveCoinView: View? = null
    private var coinTxt: TextView? = null
    private var coinMoneyTxt: TextView? = null
    private var closeView: View? = null

    private lateinit var mDialog: CoinAdBottomDialog

    init {
        initDialog()
    }

    private fun initDialog() {
        val dialog = CoinAdBottomDialog(mContext)
        dialog.setCustomView(R.layout.item_packet_rain_coin)
        val contentView = dialog.contentView
        adView = contentView?.findViewById(R.id.must_ad_content_layout)
        receiveCoinView =
            contentView?.findViewById(R.id.must_receive_any)
        coinTxt =
            contentView?.findViewById<TextView>(R.id.must_coin_count_tv)
        coinMoneyTxt =
            contentView?.findViewById<TextView>(R.id.must_coin_money_tv)
        closeView =
            contentView?.findViewById(R.id.must_dialog_close_any)
        // Cancelling first stops the endlessly repeating pulse before its view goes away with the
        // dialog and the activity.
        closeView?.clickDelay {
            animator.cancel()
            dialog.dismiss()
            mContext.finish()
        }

        receiveCoinView?.clickDelay {
            animator.cancel()
            dialog.dismiss()
            mContext.finish()
        }
        dialog.setCancelable(false)
        mDialog = dialog
    }


    /**
     * 按钮动画
     */
    private fun startButtonAnim(view: View) {
        // Both axes run 1 → 1.1 → 1 within one 2000 ms cycle set on the AnimatorSet below. The
        // button therefore swells ten percent and back every two seconds until cancelled.
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        animator1.repeatCount = ValueAnimator.INFINITE
        animator2.repeatCount = ValueAnimator.INFINITE
        animator.playTogether(animator1, animator2)
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }


    /**
     * Created on first use and shared by startButtonAnim and both click handlers, which cancel it.
     */
    private val animator: AnimatorSet by lazy {
        AnimatorSet()
    }


    fun showCloseView() {
        receiveCoinView?.isClickable = true
        receiveCoinView?.setBackgroundResource(R.drawable.bg_recive_coin_active)
        closeView?.visibility = View.VISIBLE
    }

    fun showDialog(money: Double, coins: Int, coinCount: Int) {
        coinTxt?.text = coinCount.toString()
        // For coins = 100 and money = 0.01 this reads "100≈0.01元". Money uses Double's default
        // toString, so no rounding is applied.
        coinMoneyTxt?.text = "$coins≈${money}元"
        mDialog.show()
        receiveCoinView?.let { startButtonAnim(it) }
    }
}
