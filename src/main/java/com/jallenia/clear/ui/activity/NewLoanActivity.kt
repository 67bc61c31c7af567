/*
 * Calculates the first monthly mortgage payment from an amount in ten-thousands, a term in years
 * and an annual rate in percent. The three inputs are fields with defaults. They change through
 * the repayment-type toggle and two input dialogs, and the properties below them expose the same
 * fields under other names. The start button reads the amount field, combines it with the current
 * fields and shows the result in a dialog.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.app.AlertDialog
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityClearLoanBinding
import com.jallenia.clear.ui.main.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.common.InputFilterMinMax
import click.clickNoRepeat
import kotlin.math.pow

class NewLoanActivity : AdBaseActivity<BaseViewModel<*>, ActivityClearLoanBinding>() {

    private var hasResumed = false
    /**
     * True for equal installments (annuity), false for equal principal; the type toggle flips it.
     */
    private var isEqualInstallment = true
    /**
     * Defaults are 5 years and 3.25 percent per year, used until a dialog sets another value.
     */
    private var loanYears = 5
    private var loanRate = 3.25f

    // The names the loan click handlers (app.clear.callbacks, tools dispatchers) use for the fields above.
    var calculateOnChange: Boolean
        get() = isEqualInstallment
        set(value) { isEqualInstallment = value }
    var defaultLoanTerm: Int
        get() = loanYears
        set(value) { loanYears = value }
    var defaultInterestRate: Float
        get() = loanRate
        set(value) { loanRate = value }

    companion object {
        const val requestCode = 1001
    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        val topLayout = binding.topLayout
        val ivBack = topLayout.findViewById<View>(R.id.iv_back)
        ivBack.clickNoRepeat(2000L) {
            finish()
        }
        var tvTitle = binding.topLayout.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "房贷计算"
        val etLoanNum = findViewById<EditText>(R.id.et_loan_num)
        val tvLoanType = findViewById<TextView>(R.id.tv_tool_loan_type)
        val tvLoanTime = findViewById<TextView>(R.id.tv_tool_loan_time)
        val tvToolLoanRate = findViewById<TextView>(R.id.tv_tool_loan_rate)
        val tvStartLoan = findViewById<TextView>(R.id.tv_start_loan)
        etLoanNum?.filters = arrayOf<InputFilter>(InputFilterMinMax(0f, 9999f))
        tvLoanType?.run {
            setOnClickListener {
                // 切换还款方式
                isEqualInstallment = !isEqualInstallment
                // The label is written only on a toggle, so before the first tap it shows whatever
                // the layout sets.
                text = if (isEqualInstallment) "等额本息" else "等额本金"
            }
        }
        tvLoanTime?.run {
            setOnClickListener {
                val input = EditText(this@NewLoanActivity).apply {
                    // TYPE_CLASS_NUMBER without the signed flag gives a digits-only field, so the
                    // term cannot be typed negative, though 0 can.
                    inputType = InputType.TYPE_CLASS_NUMBER
                    setText(loanYears.toString())
                }
                AlertDialog.Builder(this@NewLoanActivity)
                    .setTitle("请输入贷款年限")
                    .setView(input)
                    .setPositiveButton("确认") { _, _ ->
                        loanYears = input.text.toString().toIntOrNull() ?: loanYears
                        text = "${loanYears}年"
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }
        }
        tvToolLoanRate?.run {
            setOnClickListener {
                val input = EditText(this@NewLoanActivity).apply {
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    setText(loanRate.toString())
                }
                AlertDialog.Builder(this@NewLoanActivity)
                    .setTitle("请设置年利率")
                    .setView(input)
                    .setPositiveButton("确认") { _, _ ->
                        loanRate = input.text.toString().toFloatOrNull() ?: loanRate
                        text = "${loanRate}%"
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }
        }
        tvStartLoan?.run {
            setOnClickListener {
                // 金额按万元计算
                val principal = (etLoanNum?.text?.toString()?.toDoubleOrNull() ?: 0.0) * 10000
                val months = loanYears * 12
                val monthlyRate = loanRate / 100.0 / 12
                // Example: amount 100 gives a principal of 1,000,000, 5 years give 60 months, and
                // 3.25% gives a monthly rate of about 0.0027083. The annuity branch then yields
                // about 18,080 per month, and the equal-principal branch 16,666.67 + 2,708.33 =
                // 19,375.00 for the first month.
                val firstPayment = when {
                    // A term of 0 years would divide by zero below, so the payment is reported as
                    // 0.
                    months <= 0 -> 0.0
                    isEqualInstallment && monthlyRate > 0 -> {
                        val factor = (1 + monthlyRate).pow(months)
                        principal * monthlyRate * factor / (factor - 1)
                    }
                    else -> principal / months + principal * monthlyRate
                }
                AlertDialog.Builder(this@NewLoanActivity)
                    .setTitle("房贷计算")
                    .setMessage("首月还款：%.2f元".format(firstPayment))
                    .setPositiveButton("确认", null)
                    .show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
            AdLoaders.loadInterstitialAd(this)
        }
    }

}
