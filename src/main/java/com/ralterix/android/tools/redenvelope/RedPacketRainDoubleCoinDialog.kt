/*
 * Shows a non-cancelable bottom dialog with a coin count and money line, whose pulsing button
 * hands control back to the caller through a listener instead of finishing the activity.
 * Construction inflates the layout and wires the clicks. The caller must register
 * setRewardListener before the button can be tapped, then call showDialog, which fills the text,
 * shows the dialog and starts the pulse. showCloseView only reveals the close button, which
 * cancels the animation, dismisses the dialog and finishes the host activity.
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

class RedPacketRainDoubleCoinDialog(val mContext: BaseLibActivity<*>) {

    private var adView: ViewGroup? = null
    private var playRewardVideo: View? = null
    private var coinTxt: TextView? = null
    private var coinMoneyTxt: TextView? = null
    private var closeView: View? = null


    private lateinit var mDialog: CoinAdBottomDialog

    init {
        initDialog()
    }

    private fun initDialog() {
        val dialog = CoinAdBottomDialog(mContext)
        dialog.setCustomView(R.layout.item_packet_rain_doublie_coin)
        val contentView = dialog.contentView
        adView = contentView?.findViewById(R.id.must_ad_content_layout)
        playRewardVideo =
            contentView?.findViewById(R.id.must_double_coin_any)
        coinTxt =
            contentView?.findViewById<TextView>(R.id.must_coin_count_tv)
        coinMoneyTxt =
            contentView?.findViewById<TextView>(R.id.must_coin_money_tv)
        closeView =
            contentView?.findViewById(R.id.must_dialog_close_any)
        closeView?.clickDelay {
            animator.cancel()
            dialog.dismiss()
            mContext.finish()
        }

        // Cancels the pulse and dismisses the dialog before invoking the listener, so the caller's
        // follow-up runs with the dialog already gone. The activity is not finished on this path.
        playRewardVideo?.clickDelay {
            animator.cancel()
            mDialog.dismiss()
            rewardListener.invoke()
        }

        dialog.setCancelable(false)
        mDialog = dialog
    }


    /**
     * 按钮动画
     */
    private fun startButtonAnim(view: View) {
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
     * Because this is lateinit, tapping the button before setRewardListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rewardListener: () -> Unit
    fun setRewardListener(listener: () -> Unit) {
        this.rewardListener = listener
    }


    /**
     * Shared by startButtonAnim and both click handlers, so a cancel from either button stops the
     * pulse.
     */
    private val animator: AnimatorSet by lazy {
        AnimatorSet()
    }


    fun showCloseView() {
        closeView?.visibility = View.VISIBLE
    }

    fun showDialog(money: Double, coins: Int, coinCount: Int) {
        coinTxt?.text = coinCount.toString()
        coinMoneyTxt?.text = "$coins≈${money}元"
        mDialog.show()
        playRewardVideo?.let { startButtonAnim(it) }
    }
}
