package com.ralterix.android.tools.conversion

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.conversion.R
import java.math.BigDecimal

/** An amount (in 元, 万元 or 亿元) written as capital Chinese money. */
class MonetaryUnitFragment : BaseFragment<BaseViewModel<*>>() {

    private var unitIndex = 0

    override fun getLayoutId(): Int = R.layout.fragment_monetary_unit

    override fun initView() {
        val input = requireView().findViewById<EditText>(R.id.must_input_et)
        val result = requireView().findViewById<TextView>(R.id.must_result_tv)
        val unit = requireView().findViewById<TextView>(R.id.must_unit_tv)
        unit.text = UNITS[unitIndex].first
        unit.setOnClickListener(ClickHandler(0, unit, this))
        requireView().findViewById<View>(R.id.must_convert_any).setOnClickListener(ClickRouter(0, input, result))
    }

    override fun initDataObserver() {}

    companion object {
        private val UNITS = listOf("元" to BigDecimal.ONE, "万元" to BigDecimal("10000"), "亿元" to BigDecimal("100000000"))

        /** Converts the amount typed in [input] into [result]. */
        fun onInputClick(input: EditText, result: TextView, v: View) {
            val amount = input.text.toString().toBigDecimalOrNull()
            if (amount == null || amount.signum() < 0) {
                ToastUtils.showShort("请输入正确的金额")
                return
            }
            val yuan = amount.multiply(UNITS[input.tag as? Int ?: 0].second)
            if (yuan >= BigDecimal("1E16")) {
                ToastUtils.showShort("金额过大")
                return
            }
            result.text = ChineseNumber.money(yuan)
        }

        /** Picks the unit of the typed amount. */
        fun onUnitClick(unit: TextView, fragment: MonetaryUnitFragment, v: View) {
            AlertDialog.Builder(fragment.requireContext())
                .setItems(UNITS.map { it.first }.toTypedArray()) { _, which ->
                    fragment.unitIndex = which
                    fragment.view?.findViewById<EditText>(R.id.must_input_et)?.tag = which
                    unit.text = UNITS[which].first
                }
                .show()
        }
    }
}
