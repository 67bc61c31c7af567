package com.ralterix.android.tools.conversion

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.conversion.R

/** A whole number written in Chinese numerals, plain and capital. */
class NumberTransitionFragment : BaseFragment<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.fragment_number_transition

    override fun initView() {
        val input = requireView().findViewById<EditText>(R.id.must_input_et)
        val result = requireView().findViewById<TextView>(R.id.must_result_tv)
        requireView().findViewById<View>(R.id.must_convert_any).setOnClickListener(ItemClickHandler(0, input, result))
    }

    override fun initDataObserver() {}

    companion object {
        fun onInputClick(input: EditText, result: TextView, v: View) {
            val number = input.text.toString().toLongOrNull()
            if (number == null || number < 0 || number >= 10_000_000_000_000_000L) {
                ToastUtils.showShort("请输入正确的整数")
                return
            }
            result.text = ChineseNumber.integer(number, false) + "\n" + ChineseNumber.integer(number, true)
        }
    }
}
