package com.ralterix.android.tools.conversion

import android.view.View
import com.ralterix.android.tools.conversion.R
import java.math.BigDecimal

/** Weight conversion (base unit: gram). */
class WeightConversionActivity : SimpleUnitConvertActivity() {

    override val titleText = "重量转换"
    override val units = listOf(
        "千克" to BigDecimal("1000"), "克" to BigDecimal.ONE, "毫克" to BigDecimal("0.001"),
        "吨" to BigDecimal("1000000"), "斤" to BigDecimal("500"), "两" to BigDecimal("50"),
        "磅" to BigDecimal("453.59237"), "盎司" to BigDecimal("28.349523125")
    )

    override fun initView() {
        super.initView()
        findViewById<View>(R.id.must_unit_tv)?.setOnClickListener(app.feedback.DialogClickListener(1, this))
    }

    companion object {
        /** The unit button: pick the input unit. */
        fun onViewClicked(activity: WeightConversionActivity, view: View) {
            activity.chooseUnit()
        }
    }
}
