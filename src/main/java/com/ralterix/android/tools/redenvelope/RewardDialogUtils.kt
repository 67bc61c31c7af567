/*
 * Builds and shows full-screen dialogs for gold rewards, the shake flow, rule pages and lunch-time
 * rewards. Each method follows the same order: create a Dialog with DialogStyle, inflate a layout,
 * look up its views, wire click listeners to the caller's lambdas, fill in the text, set the
 * content view, register a show listener that stretches the window to MATCH_PARENT, turn off
 * back-press and outside-touch cancelling, then show the dialog and return it. The object keeps no
 * state between calls, and each call owns the Dialog it creates. The shake success dialog also
 * owns a Timer that reveals its close button after a short countdown. The one-line handlers at the
 * end dismiss a given dialog, and some of them run an action afterwards.
 */
package com.ralterix.android.tools.redenvelope

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.internal.h
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.network.model.LunchBeans
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import span.SpanBuilder

/**
 * Holds no fields. Every method builds a new Dialog and returns it already visible, so the caller
 * can keep the reference to dismiss it later.
 */
object RewardDialogUtils {

    /**
     * Shows the doubled-gold result. currentGold must be an integer string, because toInt at the
     * threshold check throws NumberFormatException before the dialog is shown. getGold and
     * currentMoney are only put into text. Close dismisses with no callback, and the reward button
     * runs onReward and then dismisses. onWithdraw runs only from the clickable withdraw text,
     * which appears only when the balance is at least 3000. Clicking that text leaves the dialog
     * open.
     */
    @SuppressLint("SetTextI18n")
    fun showDoubleRewardDialog(
        activity: BaseLibActivity<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onWithdraw: () -> Unit,
        onReward: () -> Unit
    ): Dialog {
        // The theme comes from resources. The window size is set later, in the show listener,
        // rather than here.
        val dialog = Dialog(activity, R.style.DialogStyle)
        // 3. 加载布局
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_get_double_gold, null)

        // 4. 绑定数据和事件
        val ivClose = contentView.findViewById<View>(R.id.iv_close_must)
        // Only this view is used through a safe call below, so a layout without fl_ad_content
        // still works. The other looked-up views are dereferenced directly and must exist in the
        // layout.
        val flAdContent = contentView.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        val flBtnReward = contentView.findViewById<View>(R.id.fl_button)
        val tvGetGold = contentView.findViewById<TextView>(R.id.tv_get_gold_must)
        val tvMyGold = contentView.findViewById<TextView>(R.id.tv_my_gold_must)
        val tvCurrentGold = contentView.findViewById<TextView>(R.id.tv_current_gold_must)

        // 关闭按钮监听
        ivClose.setOnClickListener { dialog.dismiss() }

        // 显示广告内容区域
        flAdContent?.visibility = View.VISIBLE

        // 领奖按钮监听
        flBtnReward.setOnClickListener {
            // The callback runs before dismiss, so onReward runs while the dialog is still on
            // screen.
            onReward.invoke()
            dialog.dismiss()
        }

        // 动态绑定奖励文案和金额
        tvGetGold.text = "恭喜获得${getGold}金币"
        // Values are inserted as given, with no formatting or rounding. For example, currentGold
        // "1200" and currentMoney "0.12" give 金币余额1200≈0.12 元.
        tvMyGold.text = "金币余额${currentGold}≈${currentMoney} 元"
        // Splits on a 3000-coin threshold. At 3000 or more, the text offers withdrawal through a
        // clickable segment. Below 3000, it shows how many coins are still missing.
        tvCurrentGold.text = if (currentGold.toInt() >= 3000) {
            h.f {
                h.g(this, "金币数已够3000，") {
                    foregroundColor = Color.parseColor("#666666")
                }
                h.g(this, "立即提现 >") {
                    foregroundColor = Color.parseColor("#FD6149")
                    // This segment only runs onWithdraw. Neither branch dismisses the dialog from
                    // here.
                    onClick = {
                        // 点击提现逻辑
                        onWithdraw.invoke()
                    }
                }
            }
        } else {
            h.f {
                val span = SpanBuilder(this)
                h.g(span, "还差") {
                    foregroundColor = Color.parseColor("#666666")
                }
                // Worked shortfall: currentGold "1200" gives 3000 - 1200 = 1800, so the line reads
                // 还差1800提现.
                h.g(span, "${3000 - (currentGold.toIntOrNull() ?: 0)}") {
                    foregroundColor = Color.parseColor("#FD6149")
                }
                h.g(span, "提现") {
                    foregroundColor = Color.parseColor("#666666")
                }
                span.build()
                append(span)
            }
        }

        // 设置点击事件，特别是 ClickableSpan 需要这个
        tvCurrentGold.movementMethod = LinkMovementMethod.getInstance()

        // 5. 设置对话框内容
        dialog.setContentView(contentView)

        // 6. 设置对话框的样式和行为
        dialog.setOnShowListener {
            // 确保对话框占据屏幕进行显示
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Together with setCancelable(false), this ignores the back key and outside touches. The
        // dialog then closes only through its own buttons or through the returned reference.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // show() comes after the listener is registered, so the MATCH_PARENT layout applies to
        // this showing.
        dialog.show()
        return dialog
    }

    /**
     * Success dialog for the shake flow. Close runs onClose and then dismisses. The reward button
     * runs onReward and then dismisses. currentGold is only displayed here, so unlike the withdraw
     * dialogs it does not need to parse as a number. The close button is made visible by the
     * countdown below.
     */
    @SuppressLint("SetTextI18n")
    fun showDoubleShakeRewardDialog(
        activity: FragmentActivity,
        fragment: BaseFragment<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onReward: () -> Unit,
        onClose: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        // 3. 加载布局
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_success, null)

        // 4. 绑定数据和事件
        val ivClose = contentView.findViewById<View>(R.id.iv_close)
        val flAdContent = contentView.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        val flBtnReward = contentView.findViewById<View>(R.id.fl_button)
        val tvGetGold = contentView.findViewById<TextView>(R.id.tv_gift_des)
        val tvMyGold = contentView.findViewById<TextView>(R.id.tv_my_gold)

        // 关闭按钮监听
        ivClose.setOnClickListener {
            onClose.invoke()
            dialog.dismiss() }

        // 显示广告内容区域
        flAdContent?.visibility = View.VISIBLE
        // 倒计时结束后显示关闭按钮
        val couldSec = Ref.IntRef()
        // The counter lives in an IntRef so the timer callback can change it across ticks.
        couldSec.element = 4
        // The Timer runs on its own background thread. Each tick posts its work to the UI thread
        // through runOnUiThread, because views may only be touched there.
        val timer = Timer()
        // The first tick fires at once (delay 0), then every 1000 ms. The counter goes 4→3 at 0
        // ms, 2 at 1 s, 1 at 2 s, and 0 at about 3 s, which is when the close button appears.
        timer.schedule(object : TimerTask() {
            override fun run() {

                activity.runOnUiThread {
                    --couldSec.element
                    // The equality check makes the reveal and the cancelling happen once, on the
                    // tick that reaches 0.
                    if (couldSec.element == 0) {
                        ivClose.visibility = View.VISIBLE
                        // Inside the anonymous TimerTask, cancel() is the task's own cancel, which
                        // stops further runs of this task. timer.cancel() then ends the timer
                        // thread.
                        cancel()
                        timer.cancel()
                    }
                }
            }
        }, 0, 1000)

        // 领奖按钮监听
        flBtnReward.setOnClickListener {
            // As in the other reward dialogs, the callback runs first and the dismiss follows.
            onReward.invoke()
            dialog.dismiss()
        }

        // 动态绑定奖励文案和金额
        tvGetGold.text = "恭喜获得${getGold}金币"
        tvMyGold.text = "金币余额${currentGold}≈${currentMoney} 元"

        // 5. 设置对话框内容
        dialog.setContentView(contentView)

        // 6. 设置对话框的样式和行为
        dialog.setOnShowListener {
            // 确保对话框占据屏幕进行显示
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Same views, texts, 3000 threshold and callbacks as showDoubleRewardDialog, but it inflates
     * dialog_get_gold and uses an explicit OnShowListener object. The same rule holds: currentGold
     * must be an integer string.
     */
    fun showRewardDialog(
        activity: BaseLibActivity<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onWithdraw: () -> Unit,
        onReward: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        // 3. 加载布局
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_get_gold, null)

        // 4. 绑定数据和事件
        val ivClose = contentView.findViewById<View>(R.id.iv_close_must)
        val flAdContent = contentView.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        val flBtnReward = contentView.findViewById<View>(R.id.fl_button)
        val tvGetGold = contentView.findViewById<TextView>(R.id.tv_get_gold_must)
        val tvMyGold = contentView.findViewById<TextView>(R.id.tv_my_gold_must)
        val tvCurrentGold = contentView.findViewById<TextView>(R.id.tv_current_gold_must)

        // 关闭按钮监听
        ivClose.setOnClickListener { dialog.dismiss() }

        // 显示广告内容区域
        flAdContent?.visibility = View.VISIBLE

        // 领奖按钮监听
        flBtnReward.setOnClickListener {
            onReward.invoke()
            dialog.dismiss()
        }

        // 动态绑定奖励文案和金额
        tvGetGold.text = "恭喜获得${getGold}金币"
        tvMyGold.text = "金币余额${currentGold}≈${currentMoney} 元"
        // For example, "3500" takes the first branch and shows the clickable withdraw text, "2999"
        // takes the second, and a non-numeric value throws here.
        tvCurrentGold.text = if (currentGold.toInt() >= 3000) {
            h.f {
                h.g(this, "金币数已够3000，") {
                    foregroundColor = Color.parseColor("#666666")
                }
                h.g(this, "立即提现 >") {
                    foregroundColor = Color.parseColor("#FD6149")
                    onClick = {
                        // 点击提现逻辑
                        onWithdraw.invoke()
                    }
                }
            }
        } else {
            h.f {
                val span = SpanBuilder(this)
                h.g(span, "还差") {
                    foregroundColor = Color.parseColor("#666666")
                }
                // Worked example: "2999" gives 3000 - 2999 = 1, so the line reads 还差1提现.
                h.g(span, "${3000 - (currentGold.toIntOrNull() ?: 0)}") {
                    foregroundColor = Color.parseColor("#FD6149")
                }
                h.g(span, "提现") {
                    foregroundColor = Color.parseColor("#666666")
                }
                span.build()
                append(span)
            }
        }

        // 设置点击事件，特别是 ClickableSpan 需要这个
        tvCurrentGold.movementMethod = LinkMovementMethod.getInstance()

        // 5. 设置对话框内容
        dialog.setContentView(contentView)

        // 6. 设置对话框的样式和行为
        dialog.setOnShowListener(object : DialogInterface.OnShowListener {
            // The listener's parameter shadows the outer dialog. The is-check smart-casts it to
            // Dialog so its window can be reached.
            override fun onShow(dialog: DialogInterface?) {
                // 确保对话框占据屏幕进行显示
                if (
                    dialog is Dialog
                ) {
                    // Same full-screen sizing as the lambda listeners in the other methods. It
                    // runs after the window exists, on each show.
                    dialog.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    );
                }
            }

        })
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Shake prompt with just two buttons and no bound text. Close runs onClose, the open button
     * runs onReward, and both then dismiss. It takes any Context rather than an activity.
     */
    @SuppressLint("SetTextI18n")
    fun showShakeRedDialog(
        context: Context,
        fragment: BaseFragment<*>,
        onReward: () -> Unit,
        onClose: () -> Unit
    ): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        // 3. 加载布局
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_shake, null)

        // 4. 绑定数据和事件
        val ivClose = contentView.findViewById<View>(R.id.iv_close)
        // Here the reward button is the iv_open view, not fl_button as in the reward dialogs.
        val flBtnReward = contentView.findViewById<View>(R.id.iv_open)

        // 关闭按钮监听
        ivClose.setOnClickListener {
            onClose.invoke()
            dialog.dismiss()
        }

        // 领奖按钮监听
        flBtnReward.setOnClickListener {
            onReward.invoke()
            dialog.dismiss()
        }

        // 5. 设置对话框内容
        dialog.setContentView(contentView)

        // Runs after setContentView and before show(). The open button is passed to
        // MyAnimationUtils.scaleAnimation while the dialog is not yet visible.
        MyAnimationUtils.scaleAnimation(flBtnReward);

        // 6. 设置对话框的样式和行为
        dialog.setOnShowListener {
            // 确保对话框占据屏幕进行显示
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Reward result for the shake flow, using dialog_reward_success_happy. There is no countdown,
     * so the close button keeps whatever visibility the layout gives it. Close runs onClose,
     * reward runs onReward, and each then dismisses.
     */
    fun showShakeRewardDialog(
        activity: FragmentActivity,
        fragment: BaseFragment<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onReward: () -> Unit,
        onClose: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        // 3. 加载布局
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_success_happy, null)

        // 4. 绑定数据和事件
        val ivClose = contentView.findViewById<View>(R.id.iv_close)
        val flBtnReward = contentView.findViewById<View>(R.id.fl_button)
        val flAdContent = contentView.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        val tvGetGold = contentView.findViewById<TextView>(R.id.tv_gift_des)
        val tvMyGold = contentView.findViewById<TextView>(R.id.tv_my_gold)

        // 关闭按钮监听
        ivClose.setOnClickListener {
            onClose.invoke()
            dialog.dismiss() }

        // 领奖按钮监听
        flBtnReward.setOnClickListener {
            onReward.invoke()
            dialog.dismiss()
        }

        // 动态绑定奖励文案和金额
        tvGetGold.text = "恭喜获得${getGold}金币"
        // Balance text with the same shape as the other reward dialogs. For example, currentGold
        // "800" and currentMoney "0.08" show 金币余额800≈0.08 元.
        tvMyGold.text = "金币余额${currentGold}≈${currentMoney} 元"

        // 5. 设置对话框内容
        dialog.setContentView(contentView)

        // 6. 设置对话框的样式和行为
        dialog.setOnShowListener {
            // 确保对话框占据屏幕进行显示
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Prize rule dialog. requireActivity throws IllegalStateException when the fragment is not
     * attached, so call this only while the fragment is attached. Both buttons only dismiss, and
     * no callback is taken.
     */
    fun showCarvePrizeRuleDialog(fragement: CarvePrizeFragment): Dialog {
        val dialog = Dialog(fragement.requireActivity(), R.style.DialogStyle)
        // 3. 加载布局
        val contentView = LayoutInflater.from(fragement.requireActivity()).inflate(R.layout.dialog_carve_prize, null)

        // 4. 绑定数据和事件
        val ivClose = contentView.findViewById<View>(R.id.iv_close_must)
        val tvBtn = contentView.findViewById<View>(R.id.tv_button_must)

        // 关闭按钮监听
        ivClose.setOnClickListener { dialog.dismiss() }

        // 底部按钮监听
        tvBtn.setOnClickListener {
            dialog.dismiss()
        }

        // 5. 设置对话框内容
        dialog.setContentView(contentView)

        // 6. 设置对话框的样式和行为
        dialog.setOnShowListener {
            // 确保对话框占据屏幕进行显示
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Sleep rule page. It only gives information: the close icon and the bottom button both just
     * dismiss.
     */
    fun showSleepRuleDialog(activity: BaseLibActivity<*>): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        // 3. 加载布局
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_sleep_rule, null)

        // 4. 绑定数据和事件
        val ivClose = contentView.findViewById<View>(R.id.iv_close_must)
        val tvBtn = contentView.findViewById<View>(R.id.tv_button_must)

        // 关闭按钮监听
        ivClose.setOnClickListener { dialog.dismiss() }

        // 底部按钮监听
        tvBtn.setOnClickListener {
            dialog.dismiss()
        }

        // 5. 设置对话框内容
        dialog.setContentView(contentView)

        // 6. 设置对话框的样式和行为
        dialog.setOnShowListener {
            // 确保对话框占据屏幕进行显示
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }


    /**
     * Lunch rule page, built the same way as the sleep rule dialog from dialog_lunch_rule. Both
     * buttons only dismiss.
     */
    fun showLunchRuleDialog(activity: BaseLibActivity<*>): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        // 3. 加载布局
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_lunch_rule, null)

        // 4. 绑定数据和事件
        val ivClose = contentView.findViewById<View>(R.id.iv_close_must)
        val tvBtn = contentView.findViewById<View>(R.id.tv_button_must)

        // 关闭按钮监听
        ivClose.setOnClickListener { dialog.dismiss() }

        // 底部按钮监听
        tvBtn.setOnClickListener {
            dialog.dismiss()
        }

        // 5. 设置对话框内容
        dialog.setContentView(contentView)

        // 6. 设置对话框的样式和行为
        dialog.setOnShowListener {
            // 确保对话框占据屏幕进行显示
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Fills four lunch-reward slots, A to D, from beans. Each bean's type picks its slot: 1→A,
     * 2→B, 3→C, and any other value→D. The string passed to onReceiveReward is the slot number,
     * "1" to "4". A null list binds nothing, so the slots keep their layout defaults. Claim clicks
     * never dismiss the dialog; only the must_dm_cancle_any view does.
     */
    fun showLunchTimeDialog(activity: BaseLibActivity<*>, beans: LunchBeans?, onReceiveReward: (datastr: String)-> Unit): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        // 3. 加载布局
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_lunch_bottom, null)

        // 4. 绑定数据和事件
        val detail = contentView.findViewById<View>(R.id.must_dm_cancle_any)
        val tvStatusA = contentView.findViewById<TextView>(R.id.tv_status_a_must)
        val tvStatusB = contentView.findViewById<TextView>(R.id.tv_status_b_must)
        val tvStatusC = contentView.findViewById<TextView>(R.id.tv_status_c_must)
        val tvStatusD = contentView.findViewById<TextView>(R.id.tv_status_d_must)

        val tvGoldA = contentView.findViewById<TextView>(R.id.tv_gold_must)
        val tvGoldB = contentView.findViewById<TextView>(R.id.tv_gold_must_b)
        val tvGoldC = contentView.findViewById<TextView>(R.id.tv_gold_must_c)
        val tvGoldD = contentView.findViewById<TextView>(R.id.tv_gold_must_d)

        val llStatusA = contentView.findViewById<View>(R.id.ll_status_a_must)
        val llStatusB = contentView.findViewById<View>(R.id.ll_status_b_must)
        val llStatusC = contentView.findViewById<View>(R.id.ll_status_c_must)
        val llStatusD = contentView.findViewById<View>(R.id.ll_status_d_must)

        val ivStatusA = contentView.findViewById<View>(R.id.iv_status_a_must)
        val ivStatusB = contentView.findViewById<View>(R.id.iv_status_b_must)
        val ivStatusC = contentView.findViewById<View>(R.id.iv_status_c_must)
        val ivStatusD = contentView.findViewById<View>(R.id.iv_status_d_must)

        // Local helper called right after a claim click. It marks the slot as claimed and disables
        // it without waiting for any result from onReceiveReward, so a second tap on the
        // now-disabled views cannot fire the callback again.
        fun setDisable(tvStatus: TextView, llStatus: View, ivStatus: View) {
            tvStatus.text = "已领取"
            tvStatus.isEnabled = false
            tvStatus.isClickable = false
            // Clears the highlight that statuses 0, 2 and 3 set when the slot was bound.
            llStatus.isSelected = false
            ivStatus.visibility = View.GONE
            llStatus.isEnabled = false
            llStatus.isClickable = false
        }
        // 关闭按钮监听
        detail.setOnClickListener { dialog.dismiss() }



        // Beans are bound in list order. If two beans share a type, the later one overwrites the
        // text and the selection. A click listener set by an earlier bean stays unless the later
        // bean sets its own.
        beans?.forEach { lunchBean ->
            when (lunchBean.type) {
                1 -> {
                    tvGoldA.text = "${lunchBean.point}"
                    // Selected for statuses 0, 2 and 3. Status 1 and any other value leave it
                    // unselected. For example, status 3 gives a selected slot with a hidden icon
                    // and the pending styling.
                    llStatusA.isSelected = lunchBean.status == 0 || lunchBean.status == 2 || lunchBean.status == 3
                    // The icon shows only for the two claimable states, 0 and 2.
                    ivStatusA.visibility = if (lunchBean.status == 0 || lunchBean.status == 2) View.VISIBLE else View.GONE
                    // Status 0 is a make-up claim and 2 is a normal claim; both are clickable.
                    // Status 1 is already claimed. Every other value, 3 included, falls to the
                    // pending styling.
                    when (lunchBean.status) {
                        0 -> {
                            tvStatusA.text = "补签领补贴"
                            tvStatusA.setOnClickListener {
                                // Reports slot "1" first and then disables the slot locally,
                                // whatever the callback does.
                                onReceiveReward("1")
                                setDisable(tvStatusA, llStatusA, ivStatusA)
                            }
                        }
                        // No listener is set here, so an already-claimed slot gets no click
                        // handler from this code.
                        1 -> {
                            tvStatusA.text = "已领取"
                        }
                        2 -> {
                            tvStatusA.text = "领取"
                            tvStatusA.setOnClickListener {
                                onReceiveReward("1")
                                setDisable(tvStatusA, llStatusA, ivStatusA)
                            }
                        }
                        else -> {
                            tvStatusA.text = "待领取"
                            // Pending slots get dark text and the wait-reward background, which
                            // replaces the layout's own background for this slot.
                            tvStatusA.setTextColor(Color.parseColor("#333333"))
                            llStatusA.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                        }
                    }
                }
                // Slot B follows exactly the same status rules as slot A and reports "2".
                2 -> {
                    tvGoldB.text = "${lunchBean.point}"
                    llStatusB.isSelected = lunchBean.status == 0 || lunchBean.status == 2 || lunchBean.status == 3
                    ivStatusB.visibility = if (lunchBean.status == 0 || lunchBean.status == 2) View.VISIBLE else View.GONE
                    when (lunchBean.status) {
                        0 -> {
                            tvStatusB.text = "补签领补贴"
                            tvStatusB.setOnClickListener {
                                onReceiveReward("2")
                                setDisable(tvStatusB, llStatusB, ivStatusB)
                            }
                        }
                        1 -> {
                            tvStatusB.text = "已领取"
                        }
                        2 -> {
                            tvStatusB.text = "领取"
                            tvStatusB.setOnClickListener {
                                onReceiveReward("2")
                                setDisable(tvStatusB, llStatusB, ivStatusB)
                            }
                        }
                        else -> {
                            tvStatusB.text = "待领取"
                            tvStatusB.setTextColor(Color.parseColor("#333333"))
                            llStatusB.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                        }
                    }
                }
                // Slot C follows exactly the same status rules as slot A and reports "3".
                3 -> {
                    tvGoldC.text = "${lunchBean.point}"
                    llStatusC.isSelected = lunchBean.status == 0 || lunchBean.status == 2 || lunchBean.status == 3
                    ivStatusC.visibility = if (lunchBean.status == 0 || lunchBean.status == 2) View.VISIBLE else View.GONE
                    when (lunchBean.status) {
                        0 -> {
                            tvStatusC.text = "补签领补贴"
                            tvStatusC.setOnClickListener {
                                onReceiveReward("3")
                                setDisable(tvStatusC, llStatusC, ivStatusC)
                            }
                        }
                        1 -> {
                            tvStatusC.text = "已领取"
                        }
                        2 -> {
                            tvStatusC.text = "领取"
                            tvStatusC.setOnClickListener {
                                onReceiveReward("3")
                                setDisable(tvStatusC, llStatusC, ivStatusC)
                            }
                        }
                        else -> {
                            tvStatusC.text = "待领取"
                            tvStatusC.setTextColor(Color.parseColor("#333333"))
                            llStatusC.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                        }
                    }
                }
                else -> {
                    // Catch-all slot D: any type other than 1 to 3, such as 4 or 0, lands here and
                    // reports "4".
                    tvGoldD.text = "${lunchBean.point}"
                    llStatusD.isSelected = lunchBean.status == 0 || lunchBean.status == 2 || lunchBean.status == 3
                    ivStatusD.visibility = if (lunchBean.status == 0 || lunchBean.status == 2) View.VISIBLE else View.GONE
                    when (lunchBean.status) {
                        0 -> {
                            tvStatusD.text = "补签领补贴"
                            tvStatusD.setOnClickListener {
                                onReceiveReward("4")
                                setDisable(tvStatusD, llStatusD, ivStatusD)
                            }
                        }
                        1 -> {
                            tvStatusD.text = "已领取"
                        }
                        2 -> {
                            tvStatusD.text = "领取"
                            tvStatusD.setOnClickListener {
                                onReceiveReward("4")
                                setDisable(tvStatusD, llStatusD, ivStatusD)
                            }
                        }
                        else -> {
                            tvStatusD.text = "待领取"
                            tvStatusD.setTextColor(Color.parseColor("#333333"))
                            llStatusD.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                        }
                    }
                }
            }
        }

        // 5. 设置对话框内容
        dialog.setContentView(contentView)

        // 6. 设置对话框的样式和行为
        dialog.setOnShowListener {
            // 确保对话框占据屏幕进行显示
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // As in the other dialogs, the only way out is the wired close view or the returned
        // reference.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    // Button handlers of the dialogs: close buttons dismiss their dialog; action buttons dismiss
    // it and then run the action.

    fun A(dialog: Dialog, view: View?) = dialog.dismiss()

    /**
     * These close-style handlers ignore the view argument and only dismiss the given dialog.
     */
    fun onDimensionCloseClick(dialog: Dialog, view: View?) = dialog.dismiss()

    fun onCloseClicked(dialog: Dialog, view: View?) = dialog.dismiss()

    fun onConfirmClicked(dialog: Dialog, view: View?) = dialog.dismiss()

    fun onRewardClick(dialog: Dialog, view: View?) = dialog.dismiss()

    fun onRewardDismiss(dialog: Dialog, view: View?) = dialog.dismiss()

    /**
     * These action-style handlers all go through dismissThen. The dialog therefore closes before
     * the action runs, which is the reverse of the in-dialog reward listeners above, where the
     * callback runs first.
     */
    fun onDialogClick(action: () -> Unit, dialog: Dialog, view: View?) = dismissThen(action, dialog)

    fun onDialogActionClick(action: () -> Unit, dialog: Dialog, view: View?) = dismissThen(action, dialog)

    fun onDialogConfirmClick(action: () -> Unit, dialog: Dialog, view: View?) = dismissThen(action, dialog)

    fun onDimensionNatureClick(action: () -> Unit, dialog: Dialog, view: View?) = dismissThen(action, dialog)

    fun onPrivateClick(action: () -> Unit, dialog: Dialog, view: View?) = dismissThen(action, dialog)

    fun onBeginClick(action: () -> Unit, dialog: Dialog, view: View?) = dismissThen(action, dialog)

    fun onRewardDialogClick(action: () -> Unit, dialog: Dialog, view: View?) = dismissThen(action, dialog)

    fun onRewardButtonClick(action: () -> Unit, dialog: Dialog, view: View?) = dismissThen(action, dialog)

    /**
     * Dismisses first and then runs the action on the same thread. If the action throws, the
     * dialog is already dismissed.
     */
    private fun dismissThen(action: () -> Unit, dialog: Dialog) {
        dialog.dismiss()
        action()
    }
}
