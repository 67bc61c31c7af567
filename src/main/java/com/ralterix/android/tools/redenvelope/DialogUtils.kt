/*
 * Builds, shows and returns dialogs for an Activity: two rule dialogs and a reward dialog, each
 * inflating a layout and closing through clickDelay handlers. The reward dialog runs a one-second
 * Timer whose ticks are posted to the UI thread; when its counter reaches zero it shows hidden
 * controls and cancels the timer. Whether the reward dialog offers doubling depends on
 * accessDouble and Tools.isShowAd(), and both are checked again when a button is tapped. onOK gets
 * the dialog while it is still open, while onCancel runs after it is dismissed.
 */
package com.ralterix.android.tools.redenvelope

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ralterix.android.tools.common.Tools
import com.ralterix.android.tools.common.clickDelay
import java.util.Timer
import java.util.TimerTask
import screen.ScreenUtils
import toast.ToastUtil

object DialogUtils {

    /**
     * 规则说明dialog
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    fun showRuleTipsDialog(context: Activity): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        val layoutId: Int = R.layout.dialog_sign_flip_rule
        val inflate = LayoutInflater.from(context).inflate(layoutId, null)
        val viewById = inflate.findViewById<ImageView>(R.id.must_rule_close)
        val btnUp = inflate.findViewById<FrameLayout>(R.id.must_top_sign)
        // The close icon and the top button both only dismiss the dialog, and the safe calls let
        // the layout omit either one.
        viewById?.clickDelay { dialog.dismiss() }
        btnUp?.clickDelay { dialog.dismiss() }
        dialog.setContentView(inflate)
        // The full-screen size is applied once the dialog is shown, so the window covers the whole
        // screen.
        dialog.setOnShowListener {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }


    fun showShakeRuleDialog(context: Activity): Dialog {
        val dialog = Dialog(context)
        val view: View = context.layoutInflater.inflate(R.layout.dialog_shake_rule, null)
        val close = view.findViewById<View>(R.id.iv_close)
        close.clickDelay {
            dialog.dismiss()
        }

        // A transparent window background means only the layout draws, over a backdrop dimmed to
        // half.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context, com.ralterix.android.tools.base.R.color.transparent
                )
            )
        )
        dialog.window?.setDimAmount(0.5f)

        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        // The attributes are changed after show(). The dialog is centred at screen width minus 80,
        // so a 1080-wide screen gives a width of 1000.
        val layoutParams = dialog.window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = (ScreenUtils.getScreenWidth() - 80)

        dialog.window?.attributes = layoutParams

        return dialog
    }

    //奖励弹窗：奖励翻倍
    fun showSignCommonDialog(
        fragment: CarvePrizeFragment,
        accessDouble: Boolean,
        point: Int,
        sumPoint: Int,
        sumYuan: Float,
        buttonWidth: Int = 0,
        hasAd: Boolean = true,
        onCancel: () -> Unit = {},
        onOK: (Dialog) -> Unit = {},
    ) = fragment.requireActivity().apply {
        // If the activity is finishing, nothing is built. As with every call, apply returns the
        // Activity, not a Dialog.
        if (fragment.requireActivity().isFinishing) {
            return@apply
        }

        //广告的时间
        val adTime = 3
        val dialogLayoutId = R.layout.dialog_tools_reward_success
        val dialog = Dialog(fragment.requireActivity(), R.style.ADDialogStyle)

        val inflate = LayoutInflater.from(fragment.requireContext()).inflate(dialogLayoutId, null)
        val logoIv = inflate.findViewById<ImageView>(R.id.iv_gift)
        val llBtn1 = inflate.findViewById<LinearLayout>(R.id.ll_btn)
        val ivX2 = inflate.findViewById<ImageView>(R.id.iv_x2)
        val llBtn2 = inflate.findViewById<LinearLayout>(R.id.ll_btn_2)
        val contentToutiaoDes = inflate.findViewById<TextView>(R.id.tv_gift_des)
        val buttonTouTiao = inflate.findViewById<TextView>(R.id.tv_button)
        val myCoinsTV = inflate.findViewById<TextView>(R.id.tv_my_gold) //我的金币
        val closeIcon = inflate.findViewById<ImageView>(R.id.iv_close)
        val flContaniner = inflate.findViewById<ViewGroup>(R.id.fl_ad_content)
        MyAnimationUtils.remote(inflate.findViewById(R.id.iv_light))
        // shared countdown for both the button task and the close icon task
        var timeCountDownTV = adTime + 1
        val timer = Timer()

        // Each tick lowers the counter on the UI thread. With adTime 3 it starts at 4, and the
        // first tick runs at once, giving 3. The fourth tick, about 3 s later, reaches 0, makes
        // the buttons clickable and visible, and stops the timer.
        val timerTaskView = object : TimerTask() {
            override fun run() {
                this@apply.runOnUiThread {
                    timeCountDownTV--
                    if (timeCountDownTV == 0) {
                        buttonTouTiao.visibility = View.VISIBLE
                        buttonTouTiao.isClickable = true
                        llBtn1.isClickable = true
                        llBtn2.isClickable = true
                        llBtn2.visibility = View.VISIBLE
                        closeIcon.visibility = View.VISIBLE
                        cancel()
                        timer.cancel()
                    }
                }
            }
        }

        // Tapping close stops the countdown before dismissing, so no later tick touches the views.
        // onCancel runs last.
        closeIcon.clickDelay {
            timerTaskView.cancel()
            timer.cancel()
            dialog.dismiss()
            fragment.requireActivity()
            onCancel.invoke()
        }
        // The earned points are inserted into coloured HTML text.
        contentToutiaoDes.text = Html.fromHtml("恭喜获得<font color='#CD3A00'>$point</font>金币")

        // The claim button always shows a toast. It then either hands the open dialog to onOK or
        // dismisses and calls onCancel.
        llBtn2.clickDelay {
            timerTaskView.cancel()
            timer.cancel()
            fragment.requireActivity()
            ToastUtil.show("领取成功~ ")
            if (accessDouble && Tools.isShowAd()) {
                buttonTouTiao.isVisible = true
                closeIcon.isVisible = true
                onOK.invoke(dialog)
            } else {
                dialog.dismiss()
                onCancel.invoke()
            }
        }
        fragment.requireActivity()

        // On the doubling path, the scheduled task only reveals the close icon. The double button
        // is clickable at once, while the plain claim button is hidden.
        if (accessDouble && Tools.isShowAd()) {
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        this@apply.runOnUiThread {
                            timeCountDownTV--
                            if (timeCountDownTV == 0) {
                                closeIcon.visibility = View.VISIBLE
                                cancel()
                                timer.cancel()
                            }
                        }
                    }
                }, 0, 1000
            )
            llBtn1.isClickable = true
            buttonTouTiao.isClickable = true
            buttonTouTiao.visibility = View.VISIBLE

            llBtn2.visibility = View.GONE
            buttonTouTiao.text = "奖励翻倍"
            ivX2.visibility = View.VISIBLE
            MyAnimationUtils.scaleAnimation(buttonTouTiao)

            // This handler and the one on buttonTouTiao run the same branch, so tapping the
            // container or its label does the same thing.
            llBtn1.clickDelay {
                timerTaskView.cancel()
                timer.cancel()
                fragment.requireActivity()
                if (accessDouble && Tools.isShowAd()) {
                    buttonTouTiao.isVisible = true
                    closeIcon.isVisible = true
                    onOK.invoke(dialog)
                } else {
                    dialog.dismiss()
                    onCancel.invoke()
                }
            }

            buttonTouTiao.clickDelay {
                timerTaskView.cancel()
                timer.cancel()
                fragment.requireActivity()
                if (accessDouble && Tools.isShowAd()) {
                    buttonTouTiao.isVisible = true
                    closeIcon.isVisible = true
                    onOK.invoke(dialog)
                } else {
                    dialog.dismiss()
                    onCancel.invoke()
                }
            }
        } else {
            // Without doubling, the buttons stay unclickable until timerTaskView's countdown
            // reaches zero.
            timer.schedule(timerTaskView, 0, 1000)
            inflate.findViewById<ImageView>(R.id.iv_reward).isVisible = false
            buttonTouTiao.isClickable = false
            llBtn1.isClickable = false
            llBtn2.isClickable = false
        }

        // The reward image follows accessDouble alone, even when the ad check earlier hid it.
        if (accessDouble) {
            inflate.findViewById<ImageView>(R.id.iv_reward).isVisible = true
        }
        // The total is shown as points with its yuan value, for example 1200≈0.12元.
        myCoinsTV.text = "$sumPoint≈${sumYuan}元"
        fragment.requireActivity()
        // Every way of dismissing stops the timer and removes the button's animation.
        dialog.setOnDismissListener {
            timer.cancel()
            MyAnimationUtils.removeAnimation(buttonTouTiao)
        }
        dialog.setContentView(inflate)

        dialog.setOnShowListener {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Neither an outside tap nor Back closes the dialog, so it closes only through its own
        // controls.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }
}
