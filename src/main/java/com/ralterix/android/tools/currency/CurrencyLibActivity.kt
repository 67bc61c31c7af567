package com.ralterix.android.tools.currency

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.currency.R
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

/** Currency conversion at the exchange rate the tools server gives for the chosen pair. */
class CurrencyLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private var from = 0
    private var to = 1

    override fun getLayoutId(): Int = R.layout.activity_currency_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        findViewById<View>(R.id.must_from_tv)?.clickDelay { choose { from = it } }
        findViewById<View>(R.id.must_to_tv)?.clickDelay { choose { to = it } }
        findViewById<View>(R.id.must_convert_any)?.setOnClickListener(app.feedback.SelectAllClickListener(2, this))
        showCurrencies()
    }

    override fun initDataObserver() {}

    private fun choose(set: (Int) -> Unit) {
        AlertDialog.Builder(this)
            .setItems(CURRENCIES.map { "${it.second}(${it.first})" }.toTypedArray()) { _, which ->
                set(which)
                showCurrencies()
            }
            .show()
    }

    private fun showCurrencies() {
        findViewById<TextView>(R.id.must_from_tv)?.text = CURRENCIES[from].second
        findViewById<TextView>(R.id.must_to_tv)?.text = CURRENCIES[to].second
    }

    companion object {
        private val CURRENCIES = listOf(
            "CNY" to "人民币", "USD" to "美元", "EUR" to "欧元", "JPY" to "日元", "HKD" to "港币",
            "GBP" to "英镑", "KRW" to "韩元", "AUD" to "澳元", "CAD" to "加元", "SGD" to "新加坡元"
        )

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CurrencyLibActivity::class.java))
        }

        /** Converts the amount typed in. */
        fun onViewClicked(activity: CurrencyLibActivity, view: View) {
            val amount = activity.findViewById<EditText>(R.id.must_amount_et)?.text?.toString()?.toBigDecimalOrNull()
            if (amount == null) {
                ToastUtils.showShort("请输入金额")
                return
            }
            val result = activity.findViewById<TextView>(R.id.must_result_tv)
            activity.lifecycleScope.launch {
                runCatching {
                    getApiLib().getCurrencyRate(
                        hashMapOf("from" to CURRENCIES[activity.from].first, "to" to CURRENCIES[activity.to].first)
                    )
                }.onSuccess {
                    if (it.code == 200) {
                        val value = amount.multiply(BigDecimal(it.data.rate)).setScale(4, RoundingMode.HALF_UP)
                        result?.text = "${value.stripTrailingZeros().toPlainString()} ${CURRENCIES[activity.to].second}"
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }.onFailure { ToastUtils.showShort("网络请求失败，请重试") }
            }
        }
    }
}
