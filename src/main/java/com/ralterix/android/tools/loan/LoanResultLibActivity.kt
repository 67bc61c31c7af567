/*
 * Shows the result of a loan calculation and lets the user open the month-by-month schedule.
 * startActivity packs the loan type, amount, term, rate and a layout resource into the intent.
 * initView reads them back into a LoanCalculator, fills the payment, interest and total fields,
 * and writes a summary line. handleClick passes that calculator's own parameters on to
 * LoanCountLibActivity, so it relies on initView having run first.
 */
package com.ralterix.android.tools.loan

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.loan.R

/** Loan result: monthly payment, total interest and total repayment; "还款明细" opens the schedule. */
class LoanResultLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private lateinit var calculator: LoanCalculator

    /**
     * The layout comes from the caller's layoutResID extra, or activity_loan_result when absent.
     * Any layout passed needs the ids used in initView; a missing view comes back null, and its
     * safe call is skipped.
     */
    override fun getLayoutId(): Int = intent.getIntExtra(KEY_LAYOUT, R.layout.activity_loan_result)

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        // Missing extras give type 0, amount 0, a 30-year term and a 4.9 percent rate.
        calculator = LoanCalculator(
            intent.getIntExtra(KEY_TYPE, 0), intent.getIntExtra(KEY_AMOUNT, 0),
            intent.getIntExtra(KEY_TERM, 30), intent.getDoubleExtra(KEY_RATE, 4.9)
        )
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        findViewById<View>(R.id.but_select)?.setOnClickListener(FragmentClickListener(0, this))
        findViewById<TextView>(R.id.tv_loan_month_payment)?.text = money(calculator.monthPayment(1))
        findViewById<TextView>(R.id.tv_loan_total_interest)?.text = money(calculator.totalInterest())
        findViewById<TextView>(R.id.tv_loan_total_payment)?.text = money(calculator.totalPayment())
        // Type 1 adds the monthly decrease, which is the first month's payment minus the second's.
        // The type also indexes LOAN_TYPES, so it must be a valid index there.
        findViewById<TextView>(R.id.tv_loan_summary)?.text =
            "${LoanLibActivity.LOAN_TYPES[calculator.type]}  ${calculator.amount}万元  ${calculator.years}年  ${calculator.annualRate}%" +
                    if (calculator.type == 1) "\n每月递减${money(calculator.monthPayment(1) - calculator.monthPayment(2))}" else ""
    }

    override fun initDataObserver() {}

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_TERM = "term"
        private const val KEY_RATE = "rate"
        private const val KEY_LAYOUT = "layoutResID"

        /**
         * Formats to two decimals plus 元, so 1234.5 becomes "1234.50元". The decimal separator
         * follows the default locale.
         */
        fun money(value: Double): String = String.format("%.2f元", value)

        /**
         * [calculateOnChange] 0 等额本息 / 1 等额本金, [amount] in 万元, [loanTerm] in years,
         * [interestRate] in percent a year.
         */
        fun startActivity(
            context: Context, calculateOnChange: Int, amount: Int, loanTerm: Int,
            interestRate: Double, @LayoutRes layoutResID: Int
        ) {
            context.startActivity(
                Intent(context, LoanResultLibActivity::class.java)
                    .putExtra(KEY_TYPE, calculateOnChange)
                    .putExtra(KEY_AMOUNT, amount)
                    .putExtra(KEY_TERM, loanTerm)
                    .putExtra(KEY_RATE, interestRate)
                    .putExtra(KEY_LAYOUT, layoutResID)
            )
        }

        /** Opens the month-by-month schedule. */
        fun handleClick(activity: LoanResultLibActivity, v: View) {
            val c = activity.calculator
            LoanCountLibActivity.startActivity(activity, c.type, c.amount, c.years, c.annualRate)
        }
    }
}
