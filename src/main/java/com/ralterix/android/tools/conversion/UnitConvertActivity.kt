/*
 * Runs a unit-conversion screen with three groups of EditText fields: a length group, a
 * temperature group and a time group. Typing in one field rewrites every other field of its group.
 * The companion start methods launch it with an integer type extra; initView binds all fields,
 * makes the container for that type visible and then calls initData, which attaches one
 * TextWatcher to each field. A watcher acts only while its own field has focus, so the setText
 * calls it makes on sibling fields do not set off their watchers in turn. Length and time
 * conversions are a single multiply or divide through bigDecimalMath, which keeps at most four
 * decimals, while most temperature outputs come from a Double formula a × (value − 1) + b rounded
 * with BigDecimal.setScale. Text that isNumeric rejects, including an empty field, sets the other
 * fields of the group to 0.
 */
package com.ralterix.android.tools.conversion

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds the fields of all three groups at once. initView makes only one container visible, but
 * initData attaches a watcher to every field that findViewById found.
 */
class UnitConvertActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * Length group fields. Each stays null until initView assigns it, and every use goes through
     * ?., so a field missing from the layout is skipped without an error.
     */
    private var must_mm_et: EditText? = null
    private var must_m_et: EditText? = null
    private var must_km_et: EditText? = null
    private var must_dm_et: EditText? = null
    private var must_cm_et: EditText? = null
    private var must_lkm_et: EditText? = null
    private var must_c_et: EditText? = null
    private var must_f_et: EditText? = null
    private var must_l_et: EditText? = null
    /**
     * Temperature group fields, converted among each other by the linear formulas in initData.
     */
    private var must_ssd_et: EditText? = null
    private var must_hsd_et: EditText? = null
    private var must_ksd_et: EditText? = null
    private var must_lsd_et: EditText? = null
    private var must_lsds_et: EditText? = null
    /**
     * Time group fields. Every conversion among them is one multiply or divide by a constant
     * through bigDecimalMath.
     */
    private var must_time_s_et: EditText? = null
    private var must_time_m_et: EditText? = null
    private var must_time_h_et: EditText? = null
    private var must_time_t_et: EditText? = null
    private var must_time_z_et: EditText? = null
    private var must_time_n_et: EditText? = null
    private var must_time_hm_et: EditText? = null
    private var must_time_wm_et: EditText? = null
    private var must_time_pm_et: EditText? = null
    @JvmField
    val MU = "multiply"
    @JvmField
    val DI = "divide"

    /**
     * Parses both strings with the BigDecimal string constructor, so the arithmetic is
     * decimal-exact before rounding. v1 must be text that constructor accepts, such as 12, -0.5,
     * 1. or 3.0E-6, or it throws NumberFormatException. Every call in this class passes MU or DI
     * with a nonzero constant as v2.
     */
    fun bigDecimalMath(v1: String, v2: String, operation: String): BigDecimal {
        return when (operation) {
            // Keeps four decimals by truncating toward zero, strips the zeros, then rebuilds the
            // value from its plain string. For example, "2.5" × "1000" gives 2500.0000, which
            // strips to 2.5E+3. The plain string "2500" parses back with scale 0 and prints as
            // 2500, not in exponent form. A product under 0.0001, such as 0.00005, truncates to 0.
            MU -> {
                BigDecimal(
                    BigDecimal(v1).multiply(BigDecimal(v2)).setScale(4, RoundingMode.DOWN)
                        .stripTrailingZeros().toPlainString()
                )
            }

            // Division always uses a fixed scale, so a non-terminating quotient such as 1 / 3 does
            // not raise the ArithmeticException that an exact divide would. The one-decimal
            // quotient is computed first only to measure its printed length.
            DI -> {
                // The length counts the sign, digits, point and one decimal. Positive quotients of
                // 100000 or more (100000.0 has 8 characters) take this branch, and so do negative
                // ones of magnitude 10000 or more. Example: "100000000" / "60" is 1666666.6 at one
                // decimal, 9 characters, so it is recomputed rounding away from zero to 1666666.7.
                if (BigDecimal(v1).divide(BigDecimal(v2), 1, RoundingMode.DOWN).toString().length > 7) {
                    BigDecimal(v1).divide(BigDecimal(v2), 1, RoundingMode.UP).stripTrailingZeros()
                } else {
                    // Short quotients keep four decimals truncated toward zero, then go through
                    // the same strip and plain-string rebuild as the multiply branch. "1" / "3"
                    // gives 0.3333, and "2" / "1000" gives 0.0020, stripped to 0.002.
                    BigDecimal(
                        BigDecimal(v1).divide(BigDecimal(v2), 4, RoundingMode.DOWN)
                            .stripTrailingZeros().toPlainString()
                    )
                }
            }

            else -> {
                // Fallback for any other operation string; BigDecimal built from 0.0 is zero.
                BigDecimal(0.0)
            }
        }
    }

    /**
     * Registers one TextWatcher per field and must run after initView has assigned the fields. If
     * called earlier, every ?. receiver is null and no watcher is attached, with no error. Each
     * watcher reads its own field's text and rewrites the other fields of its group. The lint
     * suppression covers these setText calls with literal and computed strings.
     */
    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Source must_mm_et: every other length field is its value divided or multiplied by a
        // constant. Example with 1500: must_m_et 1.5, must_km_et 0.0015, must_dm_et 15, must_cm_et
        // 150, must_c_et 45, must_f_et 450, must_l_et 4500.
        must_mm_et?.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged does any work in these watchers. This callback and
            // onTextChanged exist because TextWatcher requires them, and they are empty in every
            // watcher below.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Focus guard: the setText calls below fire the sibling fields' watchers
                // synchronously, and those fields lack focus, so they return here. Without the
                // guards, a sibling's watcher would write back into the focused field and re-enter
                // this watcher again and again.
                if (must_mm_et?.hasFocus() == false) {
                    return
                }
                // isNumeric rejects empty text and fragments such as - or ., which sends control
                // to the else branch and shows 0 in every other length field. 1. passes and gives
                // the same results as 1.
                if (isNumeric(editable)) {
                    // The text goes to bigDecimalMath unchanged, so a decimal entry such as 0.1 is
                    // used exactly, with no Double rounding.
                    val value = editable.toString()
                    // mm
                    must_m_et?.setText(bigDecimalMath(value, "1000", DI).toString())
                    // The divisor 1000000 is 1000 × 1000. With four decimals kept, inputs below
                    // 100 show 0 here, while 100 gives 0.0001.
                    must_km_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000000",
                            DI
                        ).toString()
                    )
                    must_dm_et?.setText(bigDecimalMath(value, "100", DI).toString())
                    must_cm_et?.setText(bigDecimalMath(value, "10", DI).toString())
                    // must_lkm_et gets the same divisor as must_km_et, so after this watcher runs
                    // the two show equal text.
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000000",
                            DI
                        ).toString()
                    )
                    // "0.03" parses as an exact decimal: 7 gives 0.21, and any product under
                    // 0.0001 truncates to 0.
                    must_c_et?.setText(
                        bigDecimalMath(
                            value,
                            "0.03",
                            MU
                        ).toString()
                    )
                    must_f_et?.setText(bigDecimalMath(value, "0.3", MU).toString())
                    must_l_et?.setText(bigDecimalMath(value, "3", MU).toString())
                } else {
                    // mm
                    must_m_et?.setText("0")
                    // Reset branch: fixed "0" text replaces the earlier results while the source
                    // text is blank or partial.
                    must_km_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })
        // Source must_m_et, with the guard and else branch working as in the must_mm_et watcher.
        // Example with 2: must_mm_et 2000, must_km_et 0.002, must_dm_et 20, must_cm_et 200,
        // must_c_et 60, must_f_et 600, must_l_et 6000.
        must_m_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_m_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString()
                    // m
                    must_mm_et?.setText(bigDecimalMath(value, "1000", MU).toString())
                    // must_km_et and must_lkm_et are the only quotients in this watcher, both by
                    // 1000: 5 gives 0.005 in each.
                    must_km_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000",
                            DI
                        ).toString()
                    )
                    must_dm_et?.setText(bigDecimalMath(value, "10", MU).toString())
                    must_cm_et?.setText(bigDecimalMath(value, "100", MU).toString())
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000",
                            DI
                        ).toString()
                    )
                    // The factors 30, 300 and 3000 are 1000 times those in the must_mm_et watcher,
                    // the same ratio that this watcher applies toward must_mm_et.
                    must_c_et?.setText(bigDecimalMath(value, "30", MU).toString())
                    must_f_et?.setText(bigDecimalMath(value, "300", MU).toString())
                    must_l_et?.setText(bigDecimalMath(value, "3000", MU).toString())
                } else {
                    must_mm_et?.setText("0")
                    must_km_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })
        // Source must_km_et, where every output is a product. Example with 0.5: must_mm_et 500000,
        // must_m_et 500, must_dm_et 5000, must_cm_et 50000, must_lkm_et 0.5, must_c_et 15000,
        // must_f_et 150000, must_l_et 1500000.
        must_km_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_km_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString()
                    // km
                    must_mm_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000000",
                            MU
                        ).toString()
                    )
                    must_m_et?.setText(bigDecimalMath(value, "1000", MU).toString())
                    must_dm_et?.setText(
                        bigDecimalMath(
                            value,
                            "10000",
                            MU
                        ).toString()
                    )
                    must_cm_et?.setText(
                        bigDecimalMath(
                            value,
                            "100000",
                            MU
                        ).toString()
                    )
                    // Multiplying by 1 still passes through the four-decimal truncation, so
                    // 0.12345 is copied as 0.1234.
                    must_lkm_et?.setText(bigDecimalMath(value, "1", MU).toString())
                    must_c_et?.setText(bigDecimalMath(value, "30000", MU).toString())
                    must_f_et?.setText(
                        bigDecimalMath(
                            value,
                            "300000",
                            MU
                        ).toString()
                    )
                    must_l_et?.setText(
                        bigDecimalMath(
                            value,
                            "3000000",
                            MU
                        ).toString()
                    )
                } else {
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })
        // Source must_dm_et, mixing products and quotients. Example with 5: must_mm_et 500,
        // must_m_et 0.5, must_km_et 0.0005, must_cm_et 50, must_lkm_et 0.0005, must_c_et 15,
        // must_f_et 150, must_l_et 1500.
        must_dm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_dm_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString()
                    // dm
                    must_mm_et?.setText(bigDecimalMath(value, "100", MU).toString())
                    must_m_et?.setText(bigDecimalMath(value, "10", DI).toString())
                    must_km_et?.setText(
                        bigDecimalMath(
                            value,
                            "10000",
                            DI
                        ).toString()
                    )
                    must_cm_et?.setText(bigDecimalMath(value, "10", MU).toString())
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            value,
                            "10000",
                            DI
                        ).toString()
                    )
                    must_c_et?.setText(bigDecimalMath(value, "3", MU).toString())
                    must_f_et?.setText(bigDecimalMath(value, "30", MU).toString())
                    must_l_et?.setText(bigDecimalMath(value, "300", MU).toString())
                } else {
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_km_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })
        // Source must_cm_et. Example with 25: must_mm_et 250, must_m_et 0.25, must_km_et 0.0002
        // (0.00025 truncated), must_dm_et 2.5, must_lkm_et 0.0002, must_c_et 7.5, must_f_et 75,
        // must_l_et 750.
        must_cm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_cm_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString()
                    // cm
                    must_mm_et?.setText(bigDecimalMath(value, "10", MU).toString())
                    must_m_et?.setText(bigDecimalMath(value, "100", DI).toString())
                    must_km_et?.setText(bigDecimalMath(value, "100000", DI).toString())
                    must_dm_et?.setText(bigDecimalMath(value, "10", DI).toString())
                    must_lkm_et?.setText(bigDecimalMath(value, "100000", DI).toString())
                    must_c_et?.setText(bigDecimalMath(value, "0.3", MU).toString())
                    must_f_et?.setText(bigDecimalMath(value, "3", MU).toString())
                    must_l_et?.setText(bigDecimalMath(value, "30", MU).toString())
                } else {
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_km_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })
        // Source must_lkm_et uses the same factors as the must_km_et watcher and copies its value
        // into must_km_et through a multiply by 1. Entering 2 gives must_mm_et 2000000 and
        // must_km_et 2.
        must_lkm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_lkm_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString()
                    // lkm
                    must_mm_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000000",
                            MU
                        ).toString()
                    )
                    must_m_et?.setText(bigDecimalMath(value, "1000", MU).toString())
                    must_dm_et?.setText(
                        bigDecimalMath(
                            value,
                            "10000",
                            MU
                        ).toString()
                    )
                    must_cm_et?.setText(
                        bigDecimalMath(
                            value,
                            "100000",
                            MU
                        ).toString()
                    )
                    must_km_et?.setText(bigDecimalMath(value, "1", MU).toString())
                    must_c_et?.setText(bigDecimalMath(value, "30000", MU).toString())
                    must_f_et?.setText(
                        bigDecimalMath(
                            value,
                            "300000",
                            MU
                        ).toString()
                    )
                    must_l_et?.setText(
                        bigDecimalMath(
                            value,
                            "3000000",
                            MU
                        ).toString()
                    )
                } else {
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_km_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })
        // Source must_c_et. Its multipliers are four-significant-digit decimals, so results are
        // truncated products. Example with 3: must_mm_et 99.99, must_m_et 0.0999 (0.09999
        // truncated), must_dm_et 0.9999, must_cm_et 9.999, must_f_et 30, must_l_et 300. must_km_et
        // gets 0.00009999, which shows 0.
        must_c_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_c_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString()
                    // c
                    must_mm_et?.setText(bigDecimalMath(value, "33.33", MU).toString())
                    // 100 × 0.03333 gives 3.333.
                    must_m_et?.setText(bigDecimalMath(value, "0.03333", MU).toString())
                    must_dm_et?.setText(bigDecimalMath(value, "0.3333", MU).toString())
                    must_cm_et?.setText(bigDecimalMath(value, "3.333", MU).toString())
                    // "3.333E-5" is exponent notation, which BigDecimal parses as 0.00003333. With
                    // four decimals kept, 1 gives 0 and 100 gives 0.0033.
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            value,
                            "3.333E-5",
                            MU
                        ).toString()
                    )
                    must_km_et?.setText(
                        bigDecimalMath(
                            value,
                            "3.333E-5",
                            MU
                        ).toString()
                    )
                    must_f_et?.setText(bigDecimalMath(value, "10", MU).toString())
                    must_l_et?.setText(bigDecimalMath(value, "100", MU).toString())
                } else {
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_km_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })
        // Source must_f_et. Example with 10: must_mm_et 33.33, must_m_et 0.03, must_dm_et 0.3,
        // must_cm_et 3, must_c_et 1, must_l_et 100. must_km_et and must_lkm_et get 0.00003, which
        // truncates to 0.
        must_f_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_f_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString()
                    // f
                    must_mm_et?.setText(
                        bigDecimalMath(
                            value,
                            "3.333",
                            MU
                        ).toString()
                    )
                    must_m_et?.setText(bigDecimalMath(value, "0.003", MU).toString())
                    must_dm_et?.setText(bigDecimalMath(value, "0.03", MU).toString())
                    must_cm_et?.setText(bigDecimalMath(value, "0.3", MU).toString())
                    // "3.0E-6" parses as 0.0000030. With four decimals kept, inputs up to 33 give
                    // 0, and 34 gives 0.0001 (34 × 0.000003 = 0.000102).
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            value,
                            "3.0E-6",
                            MU
                        ).toString()
                    )
                    must_km_et?.setText(
                        bigDecimalMath(
                            value,
                            "3.0E-6",
                            MU
                        ).toString()
                    )
                    // The only division in this watcher: must_c_et is value / 10, so 25 gives 2.5.
                    must_c_et?.setText(bigDecimalMath(value, "10", DI).toString())
                    must_l_et?.setText(bigDecimalMath(value, "10", MU).toString())
                } else {
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_km_et?.setText("0")
                    must_c_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })
        // Source must_l_et. Example with 100: must_mm_et 33.33, must_m_et 0.03, must_dm_et 0.3,
        // must_cm_et 3, must_c_et 1, must_f_et 10, and 0 in must_km_et and must_lkm_et.
        must_l_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_l_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString()
                    // l
                    must_mm_et?.setText(
                        bigDecimalMath(
                            value,
                            "0.3333",
                            MU
                        ).toString()
                    )
                    // "3.0E-4" parses as 0.00030, which has the same value as 0.0003.
                    must_m_et?.setText(bigDecimalMath(value, "3.0E-4", MU).toString())
                    must_dm_et?.setText(bigDecimalMath(value, "0.003", MU).toString())
                    must_cm_et?.setText(bigDecimalMath(value, "0.03", MU).toString())
                    // With four decimals kept, inputs up to 333 give 0, while 334 gives 0.0001.
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            value,
                            "3.0E-7",
                            MU
                        ).toString()
                    )
                    must_km_et?.setText(
                        bigDecimalMath(
                            value,
                            "3.0E-7",
                            MU
                        ).toString()
                    )
                    must_c_et?.setText(bigDecimalMath(value, "0.01", MU).toString())
                    must_f_et?.setText(bigDecimalMath(value, "0.1", MU).toString())
                } else {
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_km_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                }
            }
        })
        // Temperature source must_ssd_et. Expanding the constants, the three Double outputs are
        // 1.8 × value + 32, value + 273.15 and 1.8 × value + 491.67. Each is computed in binary
        // floating point and then rounded by setScale; must_lsds_et alone goes through
        // bigDecimalMath.
        must_ssd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_ssd_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    // Parsed as Double, unlike the length and time groups. The formulas below use
                    // the whole value, fraction included.
                    val value = editable.toString().toDouble()
                    // ssd
                    // a * x + b
                    val aF = 1.8
                    val bF = 33.8
                    // Computes a × n + b, where n is the input minus one, fraction kept: 0 gives
                    // n = -1 and 25.7 gives 24.7, so 0 gives 32.
                    must_hsd_et?.setText(
                        BigDecimal(aF * (value - 1) + bF).setScale(
                            2,
                            RoundingMode.UP
                        ).stripTrailingZeros().toString()
                    )
                    // 100 gives n = 99, about 373.15 before rounding. RoundingMode.UP acts on the
                    // exact binary value, so any excess above a hundredth moves the result up to
                    // the next hundredth.
                    val aC = 1.0
                    val bC = 274.15
                    // Same n as above, but with two decimals always kept and no stripping: 0 gives
                    // 273.15.
                    must_ksd_et?.setText(
                        BigDecimal(aC * (value - 1) + bC).setScale(
                            2,
                            RoundingMode.UP
                        ).toString()
                    )
                    val aL = 1.8
                    val bL = 493.47
                    // Rounded away from zero at one decimal: 0 gives 491.7.
                    must_lsd_et?.setText(
                        BigDecimal(aL * (value - 1) + bL).setScale(
                            1,
                            RoundingMode.UP
                        ).toString()
                    )
                    // value.toString() is the Double's text, so an entry of 25 reaches
                    // bigDecimalMath as "25.0" and gives 20. Large values print in E form, such as
                    // 1.0E7, which the BigDecimal string constructor also accepts.
                    must_lsds_et?.setText(
                        bigDecimalMath(
                            value.toString(),
                            "0.8",
                            MU
                        ).toString()
                    )
                } else {
                    // As in the length group, rejected text fills the other four fields with 0.
                    must_hsd_et?.setText("0")
                    must_ksd_et?.setText("0")
                    must_lsd_et?.setText("0")
                    must_lsds_et?.setText("0")
                }
            }
        })
        // Source must_hsd_et. Expanded, the outputs are 0.56 × value − 17.78, 0.56 × value +
        // 255.36, value + 459.67 and 0.44 × value − 14.21. 212 gives about 100.94, 374.08, 671.67
        // and 79.07 before rounding.
        must_hsd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_hsd_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString().toDouble()
                    // hsd
                    // a * x + b
                    val aF = 0.56
                    val bF = -17.22
                    // As in the Celsius watcher, the fraction is kept: n is value − 1, so 0 gives
                    // n = -1. Float × Double is computed in Double. The result keeps two decimals,
                    // rounded away from zero and not stripped.
                    must_ssd_et?.setText(
                        BigDecimal(aF * (value.toFloat() - 1f) + bF).setScale(
                            2,
                            RoundingMode.UP
                        ).toString()
                    )
                    val aC = 0.56
                    val bC = 255.92
                    must_ksd_et?.setText(
                        BigDecimal(aC * (value.toFloat() - 1f) + bC).setScale(
                            2,
                            RoundingMode.UP
                        ).toString()
                    )
                    val aL = 1.0
                    val bL = 460.67
                    // aL is 1.0, so this output is the Float n widened to Double plus 460.67. An
                    // entry with more digits than Float's 24-bit significand holds is rounded
                    // before the addition.
                    must_lsd_et?.setText(
                        BigDecimal(aL * (value.toFloat() - 1f) + bL).setScale(
                            2,
                            RoundingMode.UP
                        ).toString()
                    )
                    val aN = 0.44
                    val bN = -13.77
                    // Only n carries Float precision here; aN and bN are Double constants.
                    must_lsds_et?.setText(
                        BigDecimal(aN * (value.toFloat() - 1f) + bN).setScale(
                            2,
                            RoundingMode.UP
                        ).toString()
                    )
                } else {
                    must_ssd_et?.setText("0")
                    must_ksd_et?.setText("0")
                    must_lsd_et?.setText("0")
                    must_lsds_et?.setText("0")
                }
            }
        })
        // Source must_ksd_et. Expanded: must_ssd_et is value − 273.15, must_lsd_et is 1.8 × value,
        // must_hsd_et is 1.8 × value − 459.67, and must_lsds_et is 0.8 × value − 218.52. 373.15
        // gives about 100, 671.67, 212 and 80 before rounding.
        must_ksd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_ksd_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    // n is the input minus one, fraction kept, as in the Celsius watcher.
                    val value = editable.toString().toDouble()
                    // ksd
                    // a * x + b
                    val aF = 1.0
                    val bF = -272.15
                    // 0 gives -273.15. UP rounds away from zero, so negative results move further
                    // below zero.
                    must_ssd_et?.setText(
                        BigDecimal(aF * (value - 1) + bF).setScale(
                            2,
                            RoundingMode.UP
                        ).stripTrailingZeros().toString()
                    )
                    val aC = 1.8
                    val bC = 1.8
                    // 0 gives 0. BigDecimal(Double) keeps the exact binary value, so the result is
                    // rounded half up to the hundredth.
                    must_lsd_et?.setText(
                        BigDecimal(aC * (value - 1) + bC).setScale(
                            2,
                            RoundingMode.HALF_UP
                        ).stripTrailingZeros().toString()
                    )
                    val aL = 1.8
                    val bL = -457.87
                    // Every output of this watcher strips trailing zeros, so 212.00 shows as 212.
                    // The Double outputs of the must_hsd_et, must_lsd_et and must_lsds_et watchers
                    // keep both decimals.
                    must_hsd_et?.setText(
                        BigDecimal(aL * (value - 1) + bL).setScale(
                            2,
                            RoundingMode.UP
                        ).stripTrailingZeros().toString()
                    )
                    val aN = 0.8
                    val bN = -217.72
                    must_lsds_et?.setText(
                        BigDecimal(aN * (value - 1) + bN).setScale(
                            2,
                            RoundingMode.UP
                        ).stripTrailingZeros().toString()
                    )
                } else {
                    must_ssd_et?.setText("0")
                    must_lsd_et?.setText("0")
                    must_hsd_et?.setText("0")
                    must_lsds_et?.setText("0")
                }
            }
        })
        // Source must_lsd_et. Expanded: must_ssd_et is 0.56 × value − 273.15, must_ksd_et is 0.55
        // × value, must_hsd_et is value − 459.67, and must_lsds_et is 0.44 × value − 218.51.
        // 491.67 gives about 2.1852, 270.4185, 32 and −2.1752 before rounding to two decimals away
        // from zero.
        must_lsd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_lsd_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    // n is the input minus one, fraction kept, as in the Celsius watcher.
                    val value = editable.toString().toDouble()
                    // lsd
                    // a * x + b
                    val aF = 0.56
                    val bF = -272.59
                    // Results keep two decimals and are not stripped.
                    must_ssd_et?.setText(
                        BigDecimal(aF * (value - 1) + bF).setScale(
                            2,
                            RoundingMode.UP
                        ).toString()
                    )
                    // aC and bC are equal, so this output reduces to 0.55 × value; 491.67 gives
                    // 270.4185, rounded up to 270.42.
                    val aC = 0.55
                    val bC = 0.55
                    must_ksd_et?.setText(
                        BigDecimal(aC * (value - 1) + bC).setScale(
                            2,
                            RoundingMode.UP
                        ).toString()
                    )
                    val aL = 1.0
                    val bL = -458.67
                    must_hsd_et?.setText(
                        BigDecimal(aL * (value - 1) + bL).setScale(
                            2,
                            RoundingMode.UP
                        ).toString()
                    )
                    val aN = 0.44
                    val bN = -218.07
                    must_lsds_et?.setText(
                        BigDecimal(aN * (value - 1) + bN).setScale(
                            2,
                            RoundingMode.UP
                        ).toString()
                    )
                } else {
                    must_ssd_et?.setText("0")
                    must_ksd_et?.setText("0")
                    must_hsd_et?.setText("0")
                    must_lsds_et?.setText("0")
                }
            }
        })
        // Source must_lsds_et. must_ssd_et is value × 1.25 in decimal through bigDecimalMath. The
        // Double outputs expand to 1.25 × value + 273.15, 2.25 × value + 32 and 2.25 × value +
        // 491.67, so 80 gives 100, about 373.15, 212 and 671.67.
        must_lsds_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_lsds_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString().toDouble()
                    // lsds
                    // a * x + b
                    must_ssd_et?.setText(
                        bigDecimalMath(
                            value.toString(),
                            "1.25",
                            MU
                        ).toString()
                    )
                    val aC = 1.25
                    val bC = 274.4
                    // Two decimals, not stripped: n is the input minus one, fraction kept, so 0
                    // gives 273.15.
                    must_ksd_et?.setText(
                        BigDecimal(aC * (value - 1) + bC).setScale(
                            2,
                            RoundingMode.UP
                        ).toString()
                    )
                    val aL = 2.25
                    val bL = 34.25
                    // 2.25 and 34.25 are exact in binary, so whole inputs give exact sums: 1 gives
                    // n = 0 and 34.25, and 2 gives 36.50.
                    must_hsd_et?.setText(
                        BigDecimal(aL * (value - 1) + bL).setScale(
                            2,
                            RoundingMode.UP
                        ).toString()
                    )
                    val aN = 2.25
                    val bN = 493.92
                    must_lsd_et?.setText(
                        BigDecimal(aN * (value - 1) + bN).setScale(
                            2,
                            RoundingMode.UP
                        ).toString()
                    )
                } else {
                    must_ssd_et?.setText("0")
                    must_ksd_et?.setText("0")
                    must_hsd_et?.setText("0")
                    must_lsd_et?.setText("0")
                }
            }
        })
        // Time source must_time_s_et. Fields with larger steps get quotients, and must_time_hm_et,
        // must_time_wm_et and must_time_pm_et get products. Example with 90: must_time_m_et 1.5,
        // must_time_h_et 0.025, must_time_t_et 0.001 (0.0010416 truncated), must_time_z_et 0.0001,
        // must_time_n_et 0, must_time_hm_et 90000, must_time_wm_et 90000000, must_time_pm_et
        // 90000000000000.
        must_time_s_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_time_s_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    // As in the length group, the text reaches bigDecimalMath unchanged, with no
                    // Double rounding anywhere in the time group.
                    val value = editable.toString()
                    // s
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            value,
                            "60",
                            DI
                        ).toString()
                    )
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            value,
                            "3600",
                            DI
                        ).toString()
                    )
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            value,
                            "86400",
                            DI
                        ).toString()
                    )
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            value,
                            "604800",
                            DI
                        ).toString()
                    )
                    // 31536000 is 365 × 86400, so 63072000 gives exactly 2.
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            value,
                            "31536000",
                            DI
                        ).toString()
                    )
                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000",
                            MU
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000000",
                            MU
                        ).toString()
                    )
                    // The plain-string rebuild in bigDecimalMath keeps this large product out of
                    // exponent form: 1 gives 1000000000000.
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000000000000",
                            MU
                        ).toString()
                    )
                } else {
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })
        // Source must_time_m_et. Example with 90: must_time_s_et 5400, must_time_h_et 1.5,
        // must_time_t_et 0.0625, must_time_z_et 0.0089, must_time_n_et 0.0001, must_time_hm_et
        // 5400000.
        must_time_m_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_time_m_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString()
                    // m
                    // 60 * x
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            value,
                            "60",
                            MU
                        ).toString()
                    )
                    // 60 * x / 3600
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            value,
                            "60",
                            DI
                        ).toString()
                    )
                    // 1440 is 60 × 24, 10080 is 1440 × 7, and 525600 is 1440 × 365.
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            value,
                            "1440",
                            DI
                        ).toString()
                    )
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            value,
                            "10080",
                            DI
                        ).toString()
                    )
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            value,
                            "525600",
                            DI
                        ).toString()
                    )

                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            value,
                            "60000",
                            MU
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            value,
                            "60000000",
                            MU
                        ).toString()
                    )
                    // A fourteen-digit factor still multiplies exactly. The result prints plainly,
                    // without exponent form.
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            value,
                            "60000000000000",
                            MU
                        ).toString()
                    )
                } else {
                    must_time_s_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })
        // Source must_time_h_et. Example with 2: must_time_s_et 7200, must_time_m_et 120,
        // must_time_t_et 0.0833, must_time_z_et 0.0119, must_time_n_et 0.0002, must_time_hm_et
        // 7200000.
        must_time_h_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_time_h_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString()
                    // h
                    // 3600 * x
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            value,
                            "3600",
                            MU
                        ).toString()
                    )
                    // 3600 * x / 60
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            value,
                            "60",
                            MU
                        ).toString()
                    )
                    // 3600 * x / 86400
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            value,
                            "24",
                            DI
                        ).toString()
                    )
                    // 168 is 24 × 7 and 8760 is 24 × 365, the same ratios the must_time_t_et
                    // watcher uses as 7 and 365.
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            value,
                            "168",
                            DI
                        ).toString()
                    )
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            value,
                            "8760",
                            DI
                        ).toString()
                    )

                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            value,
                            "3600000",
                            MU
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            value,
                            "3600000000",
                            MU
                        ).toString()
                    )
                    // 3600000000000000 is 3600 × 1000000000000, so 2 gives 7200000000000000.
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            value,
                            "3600000000000000",
                            MU
                        ).toString()
                    )
                } else {
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })
        // Source must_time_t_et. Example with 7: must_time_s_et 604800, must_time_m_et 10080,
        // must_time_h_et 168, must_time_z_et 1, must_time_n_et 0.0191 (0.019178 truncated).
        must_time_t_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_time_t_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString()
                    // t
                    // 24 * 3600 * x
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            value,
                            "86400",
                            MU
                        ).toString()
                    )
                    // 24 * 3600 * x / 60
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            value,
                            "1440",
                            MU
                        ).toString()
                    )
                    // 24 * 3600 * x / 3600
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            value,
                            "24",
                            MU
                        ).toString()
                    )
                    must_time_z_et?.setText(bigDecimalMath(value, "7", DI).toString())
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            value,
                            "365",
                            DI
                        ).toString()
                    )

                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            value,
                            "86400000",
                            MU
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            value,
                            "86400000000",
                            MU
                        ).toString()
                    )
                    // 86400000000000000 is 86400 × 1000000000000, and BigDecimal multiplies it
                    // without overflow.
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            value,
                            "86400000000000000",
                            MU
                        ).toString()
                    )
                } else {
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })
        // Source must_time_z_et. Example with 1: must_time_s_et 604800, must_time_m_et 10080,
        // must_time_h_et 168, must_time_t_et 7, must_time_n_et 0.0191 (1 / 52.14 = 0.019179
        // truncated), must_time_pm_et 604800000000000000.
        must_time_z_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_time_z_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString()
                    // z
                    // 3600 * 24 * 7 * x
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            value,
                            "604800",
                            MU
                        ).toString()
                    )
                    // 3600 * 24 * 7 * x / 60
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            value,
                            "10080",
                            MU
                        ).toString()
                    )
                    // 3600 * 24 * 7 * x / 3600
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            value,
                            "168",
                            MU
                        ).toString()
                    )
                    // 3600 * 24 * 7 * x / (3600 * 24)
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            value,
                            "7",
                            MU
                        ).toString()
                    )
                    // 3600 * 24 * 7 * x / (3600 * 24 * 365)
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            value,
                            "52.14",
                            DI
                        ).toString()
                    )

                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            value,
                            "604800000",
                            MU
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            value,
                            "604800000000",
                            MU
                        ).toString()
                    )
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            value,
                            "604800000000000000",
                            MU
                        ).toString()
                    )
                } else {
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })
        // Source must_time_n_et, which multiplies by each factor. Example with 1: must_time_s_et
        // 31536000, must_time_m_et 525600, must_time_h_et 8760, must_time_t_et 365, must_time_z_et
        // 52.14, must_time_hm_et 31536000000. The 52.14 factor is the same one the must_time_z_et
        // watcher divides by.
        must_time_n_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_time_n_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    val value = editable.toString()
                    // n
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            value,
                            "31536000",
                            MU
                        ).toString()
                    )
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            value,
                            "525600",
                            MU
                        ).toString()
                    )
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            value,
                            "8760",
                            MU
                        ).toString()
                    )
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            value,
                            "365",
                            MU
                        ).toString()
                    )
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            value,
                            "52.14",
                            MU
                        ).toString()
                    )
                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            value,
                            "31536000000",
                            MU
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            value,
                            "31536000000000",
                            MU
                        ).toString()
                    )
                    // A twenty-digit factor, exact in BigDecimal. The result prints plainly.
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            value,
                            "31536000000000000000",
                            MU
                        ).toString()
                    )
                } else {
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })
        // Source must_time_hm_et. Example with 90000: must_time_s_et 90, must_time_m_et 1.5,
        // must_time_h_et 0.025, must_time_wm_et 90000000, must_time_pm_et 90000000000000. These
        // are the values the must_time_s_et watcher gives for 90.
        must_time_hm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_time_hm_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    // All divisions here keep four decimals, so inputs smaller than the divisor /
                    // 10000 show 0: anything below 3153600 shows 0 in must_time_n_et.
                    val value = editable.toString()
                    // hm
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000",
                            DI
                        ).toString()
                    )
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            value,
                            "60000",
                            DI
                        ).toString()
                    )
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            value,
                            "3600000",
                            DI
                        ).toString()
                    )
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            value,
                            "86400000",
                            DI
                        ).toString()
                    )
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            value,
                            "604800000",
                            DI
                        ).toString()
                    )
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            value,
                            "31536000000",
                            DI
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000",
                            MU
                        ).toString()
                    )
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000000000",
                            MU
                        ).toString()
                    )
                } else {
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })
        // Source must_time_wm_et. Example with 1000000: must_time_s_et 1, must_time_m_et 0.0166,
        // must_time_hm_et 1000, must_time_pm_et 1000000000000.
        must_time_wm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_time_wm_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    // The large divisors below push small inputs to 0: must_time_n_et stays 0 for
                    // inputs below 3153600000.
                    val value = editable.toString()
                    // wm
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000000",
                            DI
                        ).toString()
                    )
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            value,
                            "60000000",
                            DI
                        ).toString()
                    )
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            value,
                            "3600000000",
                            DI
                        ).toString()
                    )
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            value,
                            "86400000000",
                            DI
                        ).toString()
                    )
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            value,
                            "604800000000",
                            DI
                        ).toString()
                    )
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            value,
                            "31536000000000",
                            DI
                        ).toString()
                    )
                    // must_time_hm_et receives value / 1000, the inverse of the × 1000 that the
                    // must_time_hm_et watcher applies toward must_time_wm_et.
                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000",
                            DI
                        ).toString()
                    )
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000000",
                            MU
                        ).toString()
                    )
                } else {
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })
        // Source must_time_pm_et, where every output is a quotient. Example with 1000000000000:
        // must_time_s_et 1, must_time_m_et 0.0166, must_time_h_et 0.0002 (1 / 3600 truncated),
        // must_time_hm_et 1000.
        must_time_pm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (must_time_pm_et?.hasFocus() == false) {
                    return
                }
                if (isNumeric(editable)) {
                    // With four decimals kept, must_time_n_et stays 0 for inputs below
                    // 3153600000000000, and must_time_t_et for inputs below 8640000000000.
                    val value = editable.toString()
                    // pm
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000000000000",
                            DI
                        ).toString()
                    )
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            value,
                            "60000000000000",
                            DI
                        ).toString()
                    )
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            value,
                            "3600000000000000",
                            DI
                        ).toString()
                    )
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            value,
                            "86400000000000000",
                            DI
                        ).toString()
                    )
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            value,
                            "604800000000000000",
                            DI
                        ).toString()
                    )
                    // This divisor is larger than Long's maximum, so it can only be written as a
                    // number string. The BigDecimal string constructor takes it exactly.
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            value,
                            "31536000000000000000",
                            DI
                        ).toString()
                    )
                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000000000",
                            DI
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            value,
                            "1000000",
                            DI
                        ).toString()
                    )
                } else {
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                }
            }
        })
    }

    /**
     * Accepts text that Kotlin's toFloatOrNull parses, such as 12, -3.5, .5, 1. or 1e3, and
     * rejects null, empty text and fragments such as - or .. Every watcher uses it to choose
     * between computing and filling the other fields with 0.
     */
    private fun isNumeric(editable: Editable?): Boolean {
        val isNumber = editable?.toString()?.toFloatOrNull() != null
        return editable != null && editable.toString().length > 0 && isNumber
    }

    /**
     * Returns the same layout resource for every launch of this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_unit_convert
    }

    /**
     * Returns the generic BaseViewModel class; nothing in this activity reads a view model.
     */
    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    /**
     * Sets up the status bar, binds views, shows the group chosen by the type extra and calls
     * initData last. That call must stay after the findViewById assignments, because initData
     * attaches watchers only to fields that are already non-null.
     */
    override fun initView() {
        val topView = findViewById<View?>(R.id.must_top_any)
        // topView is passed to titleBar only when the layout has it. statusBarDarkFont takes its
        // flag from getDarkFront, and init comes last in the block to apply the settings.
        ImmersionBar.with(this).run {
            topView?.let {
                titleBar(it)
            }
            statusBarDarkFont(getDarkFront())
            init()
        }

        // An id absent from the inflated layout leaves its field null, and every later use skips
        // it through ?..
        must_mm_et = findViewById(R.id.must_mm_et)
        must_m_et = findViewById(R.id.must_m_et)
        must_km_et = findViewById(R.id.must_km_et)
        must_dm_et = findViewById(R.id.must_dm_et)
        must_cm_et = findViewById(R.id.must_cm_et)
        must_lkm_et = findViewById(R.id.must_lkm_et)
        must_c_et = findViewById(R.id.must_c_et)
        must_f_et = findViewById(R.id.must_f_et)
        must_l_et = findViewById(R.id.must_l_et)
        must_ssd_et = findViewById(R.id.must_ssd_et)
        must_hsd_et = findViewById(R.id.must_hsd_et)
        must_ksd_et = findViewById(R.id.must_ksd_et)
        must_lsd_et = findViewById(R.id.must_lsd_et)
        must_lsds_et = findViewById(R.id.must_lsds_et)
        must_time_s_et = findViewById(R.id.must_time_s_et)
        must_time_m_et = findViewById(R.id.must_time_m_et)
        must_time_h_et = findViewById(R.id.must_time_h_et)
        must_time_t_et = findViewById(R.id.must_time_t_et)
        must_time_z_et = findViewById(R.id.must_time_z_et)
        must_time_n_et = findViewById(R.id.must_time_n_et)
        must_time_hm_et = findViewById(R.id.must_time_hm_et)
        must_time_wm_et = findViewById(R.id.must_time_wm_et)
        must_time_pm_et = findViewById(R.id.must_time_pm_et)
        // type defaults to 0 when the extra is absent, so such an Intent shows the length group.
        // title may be null.
        val type = intent.getIntExtra("type", 0)
        val title = intent.getStringExtra("title")
        val backIv = findViewById<View?>(R.id.must_back_any)
        val titleTv = findViewById<TextView?>(R.id.must_title_tv)
        val lengthCl = findViewById<View?>(R.id.must_length_any)
        val temperatureCl = findViewById<View?>(R.id.must_temperature_any)
        val timeCl = findViewById<View?>(R.id.must_time_any)
        // The back control closes the activity with finish and sets no result.
        backIv?.setOnClickListener {
            finish()
        }
        titleTv?.text = title
        // Only the container that matches type is made visible here. For any type other than 0, 1
        // or 2 the when has no branch, and no container is changed.
        when (type) {
            0 -> {
                lengthCl?.visibility = View.VISIBLE
            }

            1 -> {
                temperatureCl?.visibility = View.VISIBLE
            }

            2 -> {
                timeCl?.visibility = View.VISIBLE
            }

        }

        initData()
    }

    /**
     * Empty: this screen observes no data, and all updates come from the text watchers.
     */
    override fun initDataObserver() {

    }

    /**
     * Entry points for the three modes. Each builds an explicit Intent for this activity with the
     * same extras, differing only in the type value (0, 1, 2) and the default title. initView
     * reads type and title; nothing in this class reads layoutResID, ad_type or darkID.
     */
    companion object {
        /**
         * Extra key under which the adType argument is stored.
         */
        private const val AD_TYPE = "ad_type"

        /**
         * 开启长度单位换算.
         */
        fun startLength(
            context: Context,
            @LayoutRes layoutID: Int? = null,
            adType: Int = 0,
            darkID: Boolean = false,
            title: String = "长度转换",
        ) {
            val intent = Intent(context, UnitConvertActivity::class.java)
            // layoutResID is put only when layoutID is non-null, so a caller that passes no layout
            // leaves the extra absent.
            layoutID?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(AD_TYPE, adType)
            intent.putExtra("darkID", darkID)
            intent.putExtra("title", title)
            // 0 selects the length container in initView.
            intent.putExtra("type", 0)
            context.startActivity(intent)
        }

        /**
         * 开启温度换算.
         */
        fun startTemperature(
            context: Context,
            @LayoutRes layoutID: Int? = null,
            adType: Int = 0,
            darkID: Boolean = false,
            title: String = "温度转换",
        ) {
            val intent = Intent(context, UnitConvertActivity::class.java)
            layoutID?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(AD_TYPE, adType)
            intent.putExtra("darkID", darkID)
            intent.putExtra("title", title)
            // 1 selects the temperature container in initView.
            intent.putExtra("type", 1)
            context.startActivity(intent)
        }

        /**
         * 开启时间换算.
         */
        fun startTime(
            context: Context,
            @LayoutRes layoutID: Int? = null,
            adType: Int = 0,
            darkID: Boolean = false,
            title: String = "时间转换",
        ) {
            val intent = Intent(context, UnitConvertActivity::class.java)
            layoutID?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(AD_TYPE, adType)
            intent.putExtra("darkID", darkID)
            intent.putExtra("title", title)
            // 2 selects the time container in initView.
            intent.putExtra("type", 2)
            context.startActivity(intent)
        }
    }
}
