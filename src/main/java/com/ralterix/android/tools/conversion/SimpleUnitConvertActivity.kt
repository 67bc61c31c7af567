package com.ralterix.android.tools.conversion

import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.conversion.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A value typed in one unit, shown in every unit of [units] (each given as its size in the base
 * unit). The unit button picks the input unit.
 */
abstract class SimpleUnitConvertActivity : BaseLibActivity<BaseViewModel<*>>() {

    abstract val titleText: String
    abstract val units: List<Pair<String, BigDecimal>>

    private var unitIndex = 0
    private var valueEt: EditText? = null

    override fun getLayoutId(): Int = R.layout.activity_simple_unit_convert

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<TextView>(R.id.tv_title)?.text = titleText
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        valueEt = findViewById(R.id.must_value_et)
        valueEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = convert()
        })
        convert()
    }

    override fun initDataObserver() {}

    /** Lets the user pick the unit of the typed value. */
    fun chooseUnit() {
        AlertDialog.Builder(this)
            .setItems(units.map { it.first }.toTypedArray()) { _, which ->
                unitIndex = which
                convert()
            }
            .show()
    }

    private fun convert() {
        findViewById<TextView>(R.id.must_unit_tv)?.text = units[unitIndex].first
        val value = valueEt?.text?.toString()?.toBigDecimalOrNull()
        findViewById<TextView>(R.id.must_result_tv)?.text = if (value == null) "" else {
            val base = value.multiply(units[unitIndex].second)
            units.joinToString("\n") { (name, size) ->
                "${base.divide(size, 6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()} $name"
            }
        }
    }
}
