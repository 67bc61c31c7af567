/*
 * initView wires up the back button and the calculate button. onViewClicked reads both fields and
 * shows a toast for a missing or out-of-range value. Otherwise it writes the BMI to one decimal
 * place and its grade. bmi and grade are pure functions in the companion.
 */
package com.ralterix.android.tools.bmi

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.bmi.R
import com.ralterix.android.tools.common.clickDelay

/** BMI from height (cm) and weight (kg), graded by the Chinese adult standard. */
class BMILibActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_bmi_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        findViewById<View>(R.id.must_calculate_any)?.setOnClickListener(ClickDispatcher(0, this))
    }

    override fun initDataObserver() {}

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, BMILibActivity::class.java))
        }

        /**
         * The height is converted to metres and squared. For example, 170 cm and 65 kg give 65 /
         * 2.89 ≈ 22.5.
         */
        fun bmi(heightCm: Double, weightKg: Double): Double = weightKg / ((heightCm / 100) * (heightCm / 100))

        /**
         * Each band includes its lower bound, so 18.5 is 正常, 24 is 偏胖 and 28 is 肥胖.
         */
        fun grade(bmi: Double): String = when {
            bmi < 18.5 -> "偏瘦"
            bmi < 24 -> "正常"
            bmi < 28 -> "偏胖"
            else -> "肥胖"
        }

        /** Calculates the BMI of the values typed in. */
        fun onViewClicked(activity: BMILibActivity, v: View?) {
            val height = activity.findViewById<EditText>(R.id.must_height_et)?.text?.toString()?.toDoubleOrNull()
            val weight = activity.findViewById<EditText>(R.id.must_weight_et)?.text?.toString()?.toDoubleOrNull()
            // The accepted height range is 50 to 250 cm inclusive. Empty or non-numeric text
            // parses to null and gets the same toast. Weight is checked only after the height
            // passes.
            if (height == null || height < 50 || height > 250) {
                ToastUtils.showShort("请输入正确的身高")
                return
            }
            if (weight == null || weight < 10 || weight > 300) {
                ToastUtils.showShort("请输入正确的体重")
                return
            }
            val value = bmi(height, weight)
            // The format rounds to one decimal place, so 22.49 is shown as 22.5.
            activity.findViewById<TextView>(R.id.must_bmi_tv)?.text = String.format("%.1f", value)
            activity.findViewById<TextView>(R.id.must_bmi_grade_tv)?.text = grade(value)
        }
    }
}
