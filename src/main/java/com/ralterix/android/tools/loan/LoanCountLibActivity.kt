package com.ralterix.android.tools.loan

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.loan.R

/** Month-by-month repayment schedule of a loan. */
class LoanCountLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_loan_count_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        val calculator = LoanCalculator(
            intent.getIntExtra("type", 0), intent.getIntExtra("amount", 0),
            intent.getIntExtra("term", 30), intent.getDoubleExtra("rate", 4.9)
        )
        findViewById<View>(R.id.iv_back)?.setOnClickListener(com.ralterix.android.tools.calendar.ContextMenuClickListener(this, 1))
        findViewById<TextView>(R.id.tv_loan_schedule)?.text =
            (1..calculator.months).joinToString("\n") {
                "第${it}期  ${LoanResultLibActivity.money(calculator.monthPayment(it))}"
            }
    }

    override fun initDataObserver() {}

    companion object {
        fun startActivity(context: Context, type: Int, amount: Int, years: Int, rate: Double) {
            context.startActivity(
                Intent(context, LoanCountLibActivity::class.java)
                    .putExtra("type", type).putExtra("amount", amount)
                    .putExtra("term", years).putExtra("rate", rate)
            )
        }

        fun onBackClicked(activity: LoanCountLibActivity, view: View) {
            activity.finish()
        }
    }
}
