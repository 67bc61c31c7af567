package com.ralterix.android.tools.loan

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.InputFilterMinMax
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.loan.R

/**
 * Loan calculator input: amount (万元), repayment type, term and annual rate; "开始计算" opens
 * [LoanResultLibActivity].
 */
class LoanLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private var etLoanNum: EditText? = null
    private var tvType: TextView? = null
    private var tvTime: TextView? = null
    private var tvRate: TextView? = null

    var calculateOnChange = 0
    var loanTerm = 30
    var interestRate = 4.9
    private lateinit var rateLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int = R.layout.activity_loan_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        etLoanNum = findViewById(R.id.et_loan_num)
        tvType = findViewById(R.id.tv_tool_loan_type)
        tvTime = findViewById(R.id.tv_tool_loan_time)
        tvRate = findViewById(R.id.tv_tool_loan_rate)
        etLoanNum?.filters = arrayOf<InputFilter>(InputFilterMinMax(0f, 9999f))
        rateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val rate = it.data?.getDoubleExtra(LoanRateLibActivity.KEY_RATE, -1.0) ?: -1.0
            if (rate >= 0) {
                interestRate = rate
                showValues()
            }
        }
        findViewById<View>(R.id.iv_back)?.setOnClickListener(ClickActionListener(this, 0))
        tvType?.setOnClickListener(app.adapter.ClickHandler(1, this))
        tvTime?.clickDelay { chooseTerm() }
        tvRate?.clickDelay { rateLauncher.launch(Intent(this, LoanRateLibActivity::class.java).putExtra(LoanRateLibActivity.KEY_RATE, interestRate)) }
        findViewById<View>(R.id.tv_start_loan)?.setOnClickListener(ClickDispatchListener(0, this))
        showValues()
    }

    override fun initDataObserver() {}

    private fun showValues() {
        tvType?.text = LOAN_TYPES[calculateOnChange]
        tvTime?.text = "${loanTerm}年(${loanTerm * 12}期)"
        tvRate?.text = "${interestRate}%"
    }

    private fun chooseTerm() {
        val years = (1..30).toList()
        AlertDialog.Builder(this)
            .setTitle("贷款期限")
            .setItems(years.map { "${it}年(${it * 12}期)" }.toTypedArray()) { _, which ->
                loanTerm = years[which]
                showValues()
            }
            .show()
    }

    companion object {
        val LOAN_TYPES = arrayOf("等额本息(每月等额还款)", "等额本金(每月递减还款)")

        fun startActivity(context: Context, darkId: Boolean?) {
            context.startActivity(Intent(context, LoanLibActivity::class.java).putExtra("darkID", darkId))
        }

        fun onCloseClick(activity: LoanLibActivity, view: View) {
            activity.finish()
        }

        /** Picks the repayment type. */
        fun process(activity: LoanLibActivity, view: View) {
            AlertDialog.Builder(activity)
                .setTitle("还款方式")
                .setItems(LOAN_TYPES) { _, which ->
                    activity.calculateOnChange = which
                    activity.showValues()
                }
                .show()
        }

        /** Starts the calculation. */
        fun onActionClick(activity: LoanLibActivity, view: View) {
            val amount = activity.etLoanNum?.text?.toString()?.toIntOrNull()
            if (amount == null || amount <= 0) {
                ToastUtils.showShort("请填写贷款金额")
                return
            }
            LoanResultLibActivity.startActivity(
                activity, activity.calculateOnChange, amount, activity.loanTerm,
                activity.interestRate, R.layout.activity_loan_result
            )
        }
    }
}
