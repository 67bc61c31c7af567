/*
 * Lets the user edit an annual interest rate in percent and hands it back to the calling activity.
 * initView fills the field from the incoming rate extra. handleClick parses the text and only
 * accepts a number from 0 to 100. On success it returns RESULT_OK with the rate under the same key
 * and then finishes.
 */
package com.ralterix.android.tools.loan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.loan.R

/** Entry of the annual interest rate (percent); confirming hands it back to the caller. */
class LoanRateLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private var etRate: EditText? = null

    override fun getLayoutId(): Int = R.layout.activity_loan_rate_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        etRate = findViewById(R.id.et_loan_rate)
        // The field shows 4.9 when the caller passes no rate extra.
        etRate?.setText(intent.getDoubleExtra(KEY_RATE, 4.9).toString())
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        findViewById<View>(R.id.tv_confirm)?.setOnClickListener(ActivityClickListener(0, this))
    }

    override fun initDataObserver() {}

    companion object {
        const val KEY_RATE = "rate"

        /** Confirms the rate typed in. */
        fun handleClick(activity: LoanRateLibActivity, v: View) {
            val rate = activity.etRate?.text?.toString()?.toDoubleOrNull()
            // Both bounds are inclusive, so 0 and 100 pass. A value such as -1 or 100.5 only shows
            // a toast and keeps the screen open.
            if (rate == null || rate < 0 || rate > 100) {
                ToastUtils.showShort("请输入正确的利率")
                return
            }
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(KEY_RATE, rate))
            activity.finish()
        }
    }
}
