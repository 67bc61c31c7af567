/*
 * Shows a non-cancellable consent dialog: it fills in the title and business-id text, then
 * inflates one of two bottom layouts from ViewStubs and wires up the checkbox, agree button and
 * disagree view. Which layout is used depends on AnalyticsConstants.sourceCode being "003"
 * together with the flag passed to the constructor. Agreeing calls agreeCallback, clears it so it
 * runs at most once, and then calls dismiss(). An optional declareFeedAdLoader gets the fl_ad
 * container; all other setup needs the activity from the two-argument constructor.
 */
package com.jallenia.clear.dialog

import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsConstants
import click.ClickUtils
import app.util.buildAgreementText
import com.jallenia.clear.view.weight.SmoothCheckBox
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.tools.conversion.ClickHandler
import com.ralterix.android.tools.conversion.ItemClickHandler

class AgreementDialog: QQClearDialog {
    var agreeCallback: (() -> Unit)? = null// 用户同意后的回调
    var cancelCallback: (() -> Unit)? = null
    var declareFeedAdLoader: ((ViewGroup) -> Unit)? = null // 在 fl_ad 中加载信息流广告
    private var initialFlag = true
    private var activity: FragmentActivity? = null
    var noticeShown = false // 不同意：第一次点击已显示再次确认的提示
    /**
     * Read-only view of the activity passed in; null when the no-argument constructor was used.
     */
    val mContext: FragmentActivity? get() = activity

    private var useAlternateLayout = false  // 是否使用备用布局（v_bottom_two）

    /**
     * Without an activity, onViewReady only runs the ad loader and leaves the rest of the layout
     * untouched.
     */
    constructor() : super()

    constructor(
        mActivity: FragmentActivity,
        showAlternateLayout: Boolean
    ) : super(R.layout.dialog_agreement) {
        this.activity = mActivity
        this.useAlternateLayout = showAlternateLayout
    }

    override fun onViewReady(viewLayout: View) {
        // Runs outside the activity check, so the ad container is filled even when activity is
        // null; it is skipped if the layout has no fl_ad or no loader is set.
        viewLayout.findViewById<ViewGroup>(R.id.fl_ad)?.let { declareFeedAdLoader?.invoke(it) }
        activity?.run {
            // With isCancelable false, back presses and outside taps do not close the dialog.
            this@AgreementDialog.isCancelable = false

            // ========== 【第一步】设置标题和应用名称 ==========
            val tvContext = viewLayout.findViewById<TextView>(R.id.tv_users)
            val title2 = viewLayout.findViewById<TextView>(R.id.tvTips)
            val businessId = AdConfigCache.getBusinessId()
            // Inside run, getString resolves against the activity, and the app name fills the
            // format placeholder of the title string.
            val title2Text = String.format(getString(R.string.agreement_dialog_title2), getString(R.string.app_name))
            title2.text = title2Text

            val tipTwoText = String.format(getString(R.string.agreement_dialog_context9), getString(R.string.app_name))
            viewLayout.findViewById<TextView>(R.id.tvTips2).run {
                text = tipTwoText
            }
            val bussnessId = if (!TextUtils.isEmpty(businessId)) {
                businessId
            } else {
                AdConfigCache.getBusinessId()
            }
            // Appends the business id in parentheses and a full-width colon to the existing text,
            // e.g. "Users" with id "12" becomes "Users(12)：".
            var businessStr = StringBuffer(tvContext.text)
            businessStr = businessStr.append("($bussnessId)：");
            tvContext.text = businessStr

            // ========== 【第二步】按需加载协议视图 ==========
            // 使用 ViewStub 动态加载不同的协议布局
            val viewStub = viewLayout.findViewById<ViewStub>(R.id.v_bottom_one)
            val viewStub2 = viewLayout.findViewById<ViewStub>(R.id.v_bottom_two)
            // Only one of the two stubs is inflated; a ViewStub can be inflated only once, so this
            // branch must run once per view creation.
            if (AnalyticsConstants.sourceCode == "003"&&useAlternateLayout)  {
                // 加载备用布局（包含复选框和同意按钮）
                val inflate = viewStub2.inflate()
                // The inflated root holds the link text, disagree view and agree button; buAgree
                // is later cast to TextView, so the layout must use a TextView for it.
                val textView = inflate.findViewById<TextView>(R.id.but_agreement)
                val tvDisAgree = inflate.findViewById<TextView>(R.id.tvDisagree)
                val buAgree = inflate.findViewById<View>(R.id.buAgree)

                // ========== 【第三步】根据应用ID设置协议文本颜色 ==========
                val agreeColor = if (context?.packageName == "com.jallenia.cleankeys") {
                    Color.parseColor("#ff3910ff")
                } else if (context?.packageName == "com.csxx.cleanmaster") {
                    ContextCompat.getColor(this, R.color.colorPrimary)
                } else if (context?.packageName == "com.csxc.cleanhandset") {
                    Color.parseColor("#02BEB5")
                } else if (context?.packageName == "com.cssf.cleangreen") {
                    Color.parseColor("#FF006CFF")
                } else {
                    ContextCompat.getColor(this, R.color.agreement_bg)
                }

                // ========== 【第四步】设置协议文本 ==========
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.highlightColor = 0
                textView.text = "阅读并同意".buildAgreementText(
                    agreeColor,
                    AgreeLinkAction
                )

                // ========== 【第五步】设置复选框监听 ==========
                val box = inflate.findViewById<SmoothCheckBox>(R.id.buAgree_ico)
                // In this layout the checkbox only restyles the agree button; agreeing happens on
                // the button click below.
                box.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener{
                    override fun onCheckedChanged(isChecked: Boolean) {
                        val agree = buAgree as TextView
                        if (isChecked) {
                            // 勾选时按应用设置按钮背景
                            val resId = if (context?.packageName == "com.jallenia.cleankeys") {
                                R.drawable.shape_green_stoke  // 绿色边框
                            } else if (context?.packageName == "com.csxx.cleanmaster") {
                                R.drawable.gradient_agreement_btn  // 渐变
                            } else if (context?.packageName == "com.csxc.cleanhandset") {
                                R.drawable.shape_handset_clear
                            } else if (context?.packageName == "com.cssf.cleangreen") {
                                R.drawable.gradient_agreement_btn
                            } else {
                                R.drawable.shape_license_red  // 红色边框
                            }
                            agree.background = AppCompatResources.getDrawable(
                                requireContext(),
                                resId
                            )
                            agree.setTextColor(Color.parseColor("#ffffff"))
                        } else {
                            // 未勾选时显示灰色按钮
                            agree.background = AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.shape_agreement_bg
                            )
                            agree.setTextColor(Color.parseColor("#999999"))
                        }
                    }

                    override fun onClicked() {
                        // 这个回调未使用
                    }
                })

                // ========== 【第六步】设置同意按钮点击监听 ==========
                ClickUtils.setThrottledClickListener(buAgree, 2000L) {
                    if (box.checked) {
                        // 用户已勾选同意，执行回调并关闭弹窗
                        agreeCallback?.invoke()
                        // Cleared before dismiss so a later call cannot fire the callback again.
                        agreeCallback = null
                        dismiss()
                    }else{
                        // 用户未勾选
                        ToastUtils.showLong(getText(R.string.agreement_dialog_context21))
                    }
                }

                // Disagree handling is delegated to ClickHandler, which gets this dialog and the
                // view.
                tvDisAgree.setOnClickListener(ClickHandler(this@AgreementDialog,tvDisAgree))//用户不同意

            } else {
                // 加载主要布局（v_bottom_one）
                val inflate = viewStub.inflate()
                val textView = inflate.findViewById<TextView>(R.id.but_agreement)
                val tvDisAgree = inflate.findViewById<TextView>(R.id.tvDisagree)
                val buAgree = inflate.findViewById<View>(R.id.buAgree)

                // ========== 【第三步】根据应用ID设置协议文本颜色 ==========
                // 不同应用使用不同的协议文本颜色
                val agreeColor = if (context?.packageName == "com.jallenia.cleankeys") {
                    Color.parseColor("#ff3910ff")  // 蓝色
                } else if (context?.packageName == "com.csxx.cleanmaster") {
                    ContextCompat.getColor(this, R.color.colorPrimary)  // 应用主色
                } else if (context?.packageName == "com.csxc.cleanhandset") {
                    Color.parseColor("#02BEB5")  // 绿色
                } else if (context?.packageName == "com.cssf.cleangreen") {
                    Color.parseColor("#FF006CFF")
                } else {
                    ContextCompat.getColor(this, R.color.agreement_bg)
                }

                // ========== 【第四步】设置协议文本（完整版协议）==========
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.highlightColor = 0
                // The primary layout uses FullVersionLinkAction, which is also a no-op.
                textView.text = "查看完整版".buildAgreementText(
                    agreeColor,
                    FullVersionLinkAction
                )

                // ========== 【第五步】设置复选框监听 ==========
                // 监听复选框的选中状态变化
                val box = inflate.findViewById<SmoothCheckBox>(R.id.buAgree_ico)
                box.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener{
                    // Left empty, so calling the listener by hand further down has no visible
                    // effect in this layout.
                    override fun onCheckedChanged(isChecked: Boolean) {
                    }

                    override fun onClicked() {
                        // 执行同意回调并关闭弹窗
                        agreeCallback?.invoke()
                        agreeCallback = null
                        dismiss()
                    }
                })

                // ========== 【第六步】设置同意按钮点击监听 ==========
                ClickUtils.setThrottledClickListener(buAgree, 2000L) {
                    // Flips the current state, e.g. an unchecked box becomes true and starts the
                    // checked animation.
                    val isSelected = !box.checked  // 切换选中状态

                    // 将新状态应用到复选框（平滑动画）
                    box.tickDrawn = false
                    box.checked = isSelected
                    box.animationProgress = 0f
                    if (isSelected) {
                        box.startCheckedAnimation()
                    } else {
                        box.startUncheckedAnimation()
                    }

                    // 通知监听器状态变化
                    box.checkedChangeListener?.onCheckedChanged(isSelected)
                }


                // Disagree here goes through ItemClickHandler with 4, the dialog and the view.
                tvDisAgree.setOnClickListener(ItemClickHandler(4,this@AgreementDialog,tvDisAgree))//用户不同意

            }

        }

    }

}
