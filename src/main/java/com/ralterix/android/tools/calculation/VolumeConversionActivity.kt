/*
 * Supplies the title and the unit table to SimpleUnitConvertActivity, and adds a click handler to
 * the unit text that calls chooseUnit.
 */
package com.ralterix.android.tools.calculation

import android.view.View
import com.ralterix.android.tools.conversion.R
import com.ralterix.android.tools.conversion.SimpleUnitConvertActivity
import java.math.BigDecimal

/** Volume conversion (base unit: millilitre). */
class VolumeConversionActivity : SimpleUnitConvertActivity() {

    override val titleText = "体积转换"
    /**
     * Each factor is the number of millilitres in one unit. For example, 2 升 is 2000 mL, which is
     * about 4.23 美制品脱 at 473.176473 mL each. The factors are built from strings, so the decimals
     * stay exact in BigDecimal.
     */
    override val units = listOf(
        "升" to BigDecimal("1000"), "毫升" to BigDecimal.ONE, "立方米" to BigDecimal("1000000"),
        "立方分米" to BigDecimal("1000"), "立方厘米" to BigDecimal.ONE,
        "美制加仑" to BigDecimal("3785.411784"), "英制加仑" to BigDecimal("4546.09"),
        "美制品脱" to BigDecimal("473.176473"), "美制液体盎司" to BigDecimal("29.5735295625")
    )

    override fun initView() {
        // The base screen's own setup runs first, and only then is this screen's unit listener
        // added.
        super.initView()
        findViewById<View>(R.id.must_unit_tv)?.setOnClickListener(ClickDispatcher(0, this))
    }

    companion object {
        /** The unit button: pick the input unit. */
        fun handleClick(activity: VolumeConversionActivity, v: View) {
            activity.chooseUnit()
        }
    }
}
