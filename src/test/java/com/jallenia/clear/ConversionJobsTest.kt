package com.jallenia.clear

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.csxx.cleanmaster.R
import com.google.android.material.tabs.TabLayout
import com.jallenia.clear.ui.fragment.MainFragment
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import com.haibin.calendarview.CalendarView
import com.necer.calendar.Miui10Calendar
import com.ralterix.android.tools.bmi.BMILibActivity
import com.ralterix.android.tools.calendar.CalendarFragment
import com.ralterix.android.tools.calendar.CalendarV2Fragment
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.currency.CurrencyLibActivity
import java.time.LocalDate
import com.ralterix.android.tools.calculation.VolumeConversionActivity
import com.ralterix.android.tools.calendar.FestivalAndSolarTermActivity
import com.ralterix.android.tools.calendar.GregorianToDataActivity
import com.ralterix.android.tools.calendar.TrafficCalendarItemView
import com.ralterix.android.tools.calendar.TrafficClassroomActivity
import com.ralterix.android.tools.conversion.MonetaryUnitActivity
import com.ralterix.android.tools.conversion.UnitConvertActivity
import com.ralterix.android.tools.conversion.WeightConversionActivity
import com.ralterix.android.tools.date.DurationCalculationActivity
import com.ralterix.android.tools.loan.LoanCountLibActivity
import com.ralterix.android.tools.loan.LoanLibActivity
import com.ralterix.android.tools.loan.LoanResultLibActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.TimeZone

/** Jobs R10-R24: conversions, calculators and calendars of the tools. */
@RunWith(RobolectricTestRunner::class)
class ConversionJobsTest {

    @After
    fun stop() = StartFlow.endProcess()

    /** The app starts as the launcher does; the home screen calls [starter]; the screen it asks for opens. */
    private fun open(starter: (Activity) -> Unit): Activity {
        val home = StartFlow.home()
        starter(home)
        return StartFlow.next(home)
    }

    /** A home page tile (R16, R21): a tap on it opens its screen. */
    private fun tile(id: Int): Activity {
        val main = StartFlow.home() as FragmentActivity
        val page = main.supportFragmentManager.fragments.first { it is MainFragment }
        page.requireView().findViewById<View>(id).performClick()
        return StartFlow.next(main)
    }

    /** The user types [text] into [id], the field holding the focus. */
    private fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).apply { requestFocus(); setText(text) }
        StartFlow.idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        StartFlow.idle()
    }

    /** Picks row [index] of the list dialog shown last. */
    private fun pickItem(index: Int) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index)
        StartFlow.idle()
    }

    /** Sets the date picker shown last to [year]-[month]-[day] and confirms. */
    private fun pickDate(year: Int, month: Int, day: Int) {
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartFlow.idle()
    }

    /**
     * R10: 1500 mm typed in is 1.5 m, 0.0015 km (公里 too), 15 dm, 150 cm, and at 30 寸 a metre
     * 45 寸, 450 分, 4500 厘; an emptied field sets the others to 0. From centimetres: 100 cm is
     * 1000 mm, 1 m, 0.001 km, 10 dm, 30 寸, 300 分, 3000 厘.
     */
    @Test
    fun lengthFillsTheOtherUnits() {
        val screen = open { UnitConvertActivity.startLength(it) }
        assertEquals("长度转换", screen.text(R.id.must_title_tv))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.must_length_any).visibility)
        screen.type(R.id.must_mm_et, "1500")
        val ids = listOf(R.id.must_m_et, R.id.must_km_et, R.id.must_dm_et, R.id.must_cm_et, R.id.must_lkm_et, R.id.must_c_et, R.id.must_f_et, R.id.must_l_et)
        assertEquals(listOf("1.5", "0.0015", "15", "150", "0.0015", "45", "450", "4500"), ids.map { screen.text(it) })
        assertEquals(listOf("1500", "1.5", "0.0015", "15", "150", "0.0015", "45", "450", "4500"),
            listOf("毫米", "米", "千米", "分米", "厘米", "公里", "市寸", "市分", "市厘").map { labelled(screen, it) })
        screen.type(R.id.must_mm_et, "")
        assertEquals(List(8) { "0" }, ids.map { screen.text(it) })
        screen.type(R.id.must_cm_et, "100")
        assertEquals(listOf("1000", "1", "0.001", "10", "0.001", "30", "300", "3000"),
            listOf(R.id.must_mm_et, R.id.must_m_et, R.id.must_km_et, R.id.must_dm_et, R.id.must_lkm_et, R.id.must_c_et, R.id.must_f_et, R.id.must_l_et).map { screen.text(it) })
    }

    /**
     * R11: the code's formulas are a·n+b with n the value less one.
     * 100 °C: n=99, °F 1.8·99+33.8=212, K 99+274.15=373.15, °Ra 1.8·99+493.47=671.67 up to 671.7,
     * °Ré 100·0.8=80.
     */
    @Test
    fun temperatureFillsTheOtherScales() {
        val screen = open { UnitConvertActivity.startTemperature(it) }
        assertEquals("温度转换", screen.text(R.id.must_title_tv))
        screen.type(R.id.must_ssd_et, "100")
        assertEquals(listOf("212", "373.15", "671.7", "80"),
            listOf(R.id.must_hsd_et, R.id.must_ksd_et, R.id.must_lsd_et, R.id.must_lsds_et).map { screen.text(it) })
        assertEquals(listOf("100", "212", "373.15", "671.7", "80"),
            listOf("摄氏度(℃)", "华氏度(℉)", "开尔文(K)", "兰氏度(°Ra)", "列氏度(°Ré)").map { labelled(screen, it) })
    }

    /** R11: 0 and fractions count as typed: 0 °C is 32 °F, 273.15 K, 491.7 °Ra; 36.6 °C is 97.88 °F, 309.75 K; 0 K is −273.15 °C, 0 °Ra. */
    @Test
    fun zeroAndFractionsConvertAsTyped() {
        val screen = open { UnitConvertActivity.startTemperature(it) }
        val others = listOf(R.id.must_hsd_et, R.id.must_ksd_et, R.id.must_lsd_et)
        screen.type(R.id.must_ssd_et, "0")
        assertEquals(listOf("32", "273.15", "491.7"), others.map { screen.text(it) })
        screen.type(R.id.must_ssd_et, "36.6")
        assertEquals(listOf("97.88", "309.75"), others.take(2).map { screen.text(it) })
        screen.type(R.id.must_ksd_et, "0")
        assertEquals(listOf("-273.15", "0"), listOf(R.id.must_ssd_et, R.id.must_lsd_et).map { screen.text(it) })
    }

    /**
     * R11, each other scale as written (rounded up at 2 decimals):
     * 212 °F (n=211): °C 0.56·211−17.22=100.94(+) → 100.95, K 0.56·211+255.92 → 374.08, °Ra 211+460.67=671.67 → 671.68,
     * °Ré 0.44·211−13.77=79.07(+) → 79.08;
     * 373 K (n=372): °C 372−272.15=99.85(+) → 99.86, °Ra 1.8·372+1.8=671.4, °F 1.8·372−457.87=211.73(+) → 211.74,
     * °Ré 0.8·372−217.72=79.88 → 79.89;
     * 672 °Ra (n=671): °C 0.56·671−272.59 → 103.18, K 0.55·672=369.6 → 369.61, °F 671−458.67=212.33, °Ré 0.44·671−218.07 → 77.18;
     * 80 °Ré: °C 80·1.25=100, K 1.25·79+274.4=373.15, °F 2.25·79+34.25=212.00, °Ra 2.25·79+493.92=671.67 → 671.68.
     */
    @Test
    fun eachTemperatureScaleHasItsFormulas() {
        val screen = open { UnitConvertActivity.startTemperature(it) }
        val scales = listOf(R.id.must_ssd_et, R.id.must_hsd_et, R.id.must_ksd_et, R.id.must_lsd_et, R.id.must_lsds_et)
        fun typed(id: Int, text: String): List<String> {
            screen.type(id, text)
            return scales.map { screen.text(it) }
        }
        assertEquals(listOf("100.95", "212", "374.08", "671.68", "79.08"), typed(R.id.must_hsd_et, "212"))
        assertEquals(listOf("99.86", "211.74", "373", "671.4", "79.89"), typed(R.id.must_ksd_et, "373"))
        assertEquals(listOf("103.18", "212.33", "369.61", "672", "77.18"), typed(R.id.must_lsd_et, "672"))
        assertEquals(listOf("100", "212.00", "373.15", "671.68", "80"), typed(R.id.must_lsds_et, "80"))
    }

    /**
     * R12: 86400 s is 1440 min, 24 h, 1 day, 86400/604800 = 0.1428 week and 86400/31536000 =
     * 0.0027 year (4 decimals, cut), and 86400 × 10^3 ms, × 10^6 µs, × 10^12 ps. From 微秒:
     * 9×10^7 µs is 90 s, 1.5 min, 0.025 h, 0.001 day, 0.0001 week, 0 year, 90000 ms, 9×10^13 ps.
     */
    @Test
    fun timeFillsTheOtherUnits() {
        val screen = open { UnitConvertActivity.startTime(it) }
        assertEquals("时间转换", screen.text(R.id.must_title_tv))
        screen.type(R.id.must_time_s_et, "86400")
        assertEquals(listOf("1440", "24", "1", "0.1428", "0.0027", "86400000", "86400000000", "86400000000000000"),
            listOf(R.id.must_time_m_et, R.id.must_time_h_et, R.id.must_time_t_et, R.id.must_time_z_et, R.id.must_time_n_et,
                R.id.must_time_hm_et, R.id.must_time_wm_et, R.id.must_time_pm_et).map { screen.text(it) })
        assertEquals(listOf("86400", "1440", "24", "1", "0.1428", "0.0027"), listOf("秒", "分钟", "小时", "天", "周", "年").map { labelled(screen, it) })
        screen.type(R.id.must_time_wm_et, "90000000")
        assertEquals(listOf("90", "1.5", "0.025", "0.001", "0.0001", "0", "90000", "90000000000000"),
            listOf(R.id.must_time_s_et, R.id.must_time_m_et, R.id.must_time_h_et, R.id.must_time_t_et, R.id.must_time_z_et,
                R.id.must_time_n_et, R.id.must_time_hm_et, R.id.must_time_pm_et).map { screen.text(it) })
    }

    /**
     * R13: 1003.5 元 is 壹仟零叁元伍角; 1.5 in 万元 is 15000 元, 壹万伍仟元整; on the number tab 10010
     * is 一万零一十 and 壹万零壹拾; an empty amount is refused.
     */
    @Test
    fun monetaryUnitWritesChineseCapitals() {
        val screen = open { MonetaryUnitActivity.startActivity(it) }
        val money = (screen as FragmentActivity).supportFragmentManager.fragments.first().requireView()
        money.findViewById<View>(R.id.must_convert_any).performClick()
        assertEquals("请输入正确的金额", StartFlow.toastText())
        money.findViewById<EditText>(R.id.must_input_et).setText("1003.5")
        assertEquals("1003.5", labelled(money, "金额"))
        money.findViewById<View>(R.id.must_convert_any).performClick()
        assertEquals("壹仟零叁元伍角", money.findViewById<TextView>(R.id.must_result_tv).text.toString())
        money.findViewById<View>(R.id.must_unit_tv).performClick()
        pickItem(1)
        money.findViewById<EditText>(R.id.must_input_et).setText("1.5")
        money.findViewById<View>(R.id.must_convert_any).performClick()
        assertEquals("壹万伍仟元整", money.findViewById<TextView>(R.id.must_result_tv).text.toString())

        val tabs = screen.findViewById<TabLayout>(R.id.must_tab_layout)
        assertEquals("数字大写", tabs.getTabAt(1)!!.text)
        tabs.getTabAt(1)!!.view.performClick()
        StartFlow.idle()
        val number = screen.supportFragmentManager.fragments.first { it.isResumed && it.requireView() !== money }.requireView()
        number.findViewById<EditText>(R.id.must_input_et).setText("10010")
        number.findViewById<View>(R.id.must_convert_any).performClick()
        assertEquals("一万零一十\n壹万零壹拾", number.findViewById<TextView>(R.id.must_result_tv).text.toString())
    }

    /**
     * R14: 1 US gallon (3785.411784 ml) is 3.785412 升 (6 decimals), 8 US pints (473.176473 ml)
     * and 128 US fluid ounces (29.5735295625 ml).
     */
    @Test
    fun volumeConvertsFromThePickedUnit() {
        val screen = open { it.startActivity(android.content.Intent(it, VolumeConversionActivity::class.java)) }
        screen.click(R.id.must_unit_tv)
        pickItem(5)
        assertEquals("美制加仑", screen.text(R.id.must_unit_tv))
        screen.type(R.id.must_value_et, "1")
        assertEquals(listOf("1", "美制加仑"), listOf("数值", "单位").map { labelled(screen, it) })
        val lines = screen.text(R.id.must_result_tv).lines()
        assertEquals("3.785412 升", lines[0])
        assertEquals(listOf("8 美制品脱", "128 美制液体盎司"), lines.takeLast(2))
    }

    /** R15: 65 kg at 170 cm is 65/1.7² = 22.49, shown 22.5, normal (18.5-24); a height of 20 cm is refused. */
    @Test
    fun bmiGivesValueAndBand() {
        val screen = open { BMILibActivity.startActivity(it) }
        screen.type(R.id.must_height_et, "20")
        screen.type(R.id.must_weight_et, "65")
        screen.click(R.id.must_calculate_any)
        assertEquals("请输入正确的身高", StartFlow.toastText())
        screen.type(R.id.must_height_et, "170")
        screen.click(R.id.must_calculate_any)
        assertEquals("22.5", screen.text(R.id.must_bmi_tv))
        assertEquals(listOf("170", "65", "22.5"), listOf("身高(厘米)", "体重(千克)", "BMI指数").map { labelled(screen, it) })
        assertEquals("正常", screen.text(R.id.must_bmi_grade_tv))
    }

    /** R15: the bands of the Chinese adult standard: below 18.5, 24 and 28. */
    @Test
    fun bmiBands() {
        assertEquals(listOf("偏瘦", "正常", "偏胖", "肥胖"), listOf(18.4, 18.5, 24.0, 28.0).map { BMILibActivity.grade(it) })
    }

    /**
     * R16: from the home tile, 100 万元 over the default 30 years at 4.9% in equal payments:
     * r = 0.049/12, 1,000,000·r·(1+r)^360/((1+r)^360−1) = 5307.27 a month, 360·5307.27 − 1,000,000 =
     * 910616.19 interest (to the cent of the unrounded payment); the schedule lists 360 equal months.
     */
    @Test
    fun loanFromTheHomeTileGivesPaymentInterestAndSchedule() {
        val screen = tile(R.id.tv_loan) as LoanLibActivity
        screen.click(R.id.tv_start_loan)
        assertEquals("请填写贷款金额", StartFlow.toastText())
        screen.type(R.id.et_loan_num, "100")
        screen.click(R.id.tv_start_loan)
        val result = StartFlow.next(screen) as LoanResultLibActivity
        assertEquals("5307.27元", result.text(R.id.tv_loan_month_payment))
        assertEquals("910616.19元", result.text(R.id.tv_loan_total_interest))
        assertEquals("1910616.19元", result.text(R.id.tv_loan_total_payment))
        assertEquals(listOf("5307.27元", "910616.19元", "1910616.19元"), listOf("每月还款", "支付利息", "还款总额").map { labelled(result, it) })
        result.click(R.id.but_select)
        val schedule = StartFlow.next(result) as LoanCountLibActivity
        val months = schedule.text(R.id.tv_loan_schedule).lines()
        assertEquals(360, months.size)
        assertEquals("第360期  5307.27元", months.last())
    }

    /**
     * R16, equal principal: 1,000,000/360 = 2777.78 a month plus interest on the rest: first month
     * 2777.78 + 1,000,000·0.049/12 = 6861.11, each month 2777.78·0.049/12 = 11.34 less, last
     * 2777.78 + 11.34 = 2789.12; interest 1,000,000·(0.049/12)·361/2 = 737041.67.
     * A loan over 10000 万元 can't be typed (InputFilterMinMax 0-9999).
     */
    @Test
    fun loanEqualPrincipal() {
        val screen = tile(R.id.tv_loan) as LoanLibActivity
        screen.type(R.id.et_loan_num, "10000")
        assertEquals("", screen.text(R.id.et_loan_num))
        screen.type(R.id.et_loan_num, "100")
        screen.click(R.id.tv_tool_loan_type)
        pickItem(1)
        assertEquals("等额本金(每月递减还款)", screen.text(R.id.tv_tool_loan_type))
        assertEquals(listOf("100", "等额本金(每月递减还款)", "30年(360期)"), listOf("贷款金额(万元)", "还款方式", "贷款期限").map { labelled(screen, it) })
        screen.click(R.id.tv_start_loan)
        val result = StartFlow.next(screen) as LoanResultLibActivity
        assertEquals("6861.11元", result.text(R.id.tv_loan_month_payment))
        assertEquals("737041.67元", result.text(R.id.tv_loan_total_interest))
        assertTrue(result.text(R.id.tv_loan_summary).endsWith("每月递减11.34元"))
        result.click(R.id.but_select)
        val months = (StartFlow.next(result) as LoanCountLibActivity).text(R.id.tv_loan_schedule).lines()
        assertEquals(listOf("第1期  6861.11元", "第2期  6849.77元"), months.take(2))
        assertEquals("第360期  2789.12元", months.last())
    }

    /** R16: the rate screen hands a typed rate back: 100 万元 over 30 years at 0% is 1,000,000/360 = 2777.78 a month. */
    @Test
    fun loanRateIsTypedOnItsScreen() {
        val screen = tile(R.id.tv_loan) as LoanLibActivity
        screen.click(R.id.tv_tool_loan_rate)
        val rate = StartFlow.next(screen)
        rate.type(R.id.et_loan_rate, "120")
        rate.click(R.id.tv_confirm)
        assertEquals("请输入正确的利率", StartFlow.toastText())
        rate.type(R.id.et_loan_rate, "0")
        assertEquals("0", labelled(rate, "年利率(%)"))
        rate.click(R.id.tv_confirm)
        val answer = shadowOf(rate)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, answer.resultCode, answer.resultIntent)
        StartFlow.idle()
        assertEquals("0.0%", labelled(screen, "贷款利率"))
        screen.type(R.id.et_loan_num, "100")
        screen.click(R.id.tv_start_loan)
        assertEquals("2777.78元", (StartFlow.next(screen) as LoanResultLibActivity).text(R.id.tv_loan_month_payment))
    }

    /** R17: 1 千克 is 1000 克, 2 斤, 20 两, 1000/453.59237 = 2.204623 磅 and 1000/28.349523125 = 35.273962 盎司. */
    @Test
    fun weightFillsEveryUnit() {
        val screen = open { it.startActivity(android.content.Intent(it, WeightConversionActivity::class.java)) }
        screen.type(R.id.must_value_et, "1")
        assertEquals(listOf("1", "千克"), listOf("数值", "单位").map { labelled(screen, it) })
        assertEquals(listOf("1 千克", "1000 克", "1000000 毫克", "0.001 吨", "2 斤", "20 两", "2.204623 磅", "35.273962 盎司"),
            screen.text(R.id.must_result_tv).lines())
    }

    /**
     * R18: at the server's rates (1 USD = 7.12 CNY), 100 人民币 is 100/7.12 = 14.04494… → 14.0449 美元
     * (4 decimals), and 100 美元 is 712 人民币; an empty amount is refused.
     */
    @Test
    fun currencyConvertsAtTheServerRate() {
        StartFlow.toolsServer()
        val screen = open { CurrencyLibActivity.startActivity(it) }
        screen.click(R.id.must_convert_any)
        assertEquals("请输入金额", StartFlow.toastText())
        screen.type(R.id.must_amount_et, "100")
        assertEquals(listOf("人民币", "美元", "100"), listOf("原币种", "目标币种", "金额").map { labelled(screen, it) })
        screen.click(R.id.must_convert_any)
        StartFlow.waitFor { screen.text(R.id.must_result_tv).isNotEmpty() }
        assertEquals("14.0449 美元", screen.text(R.id.must_result_tv))
        screen.click(R.id.must_from_tv)
        pickItem(1)
        screen.click(R.id.must_to_tv)
        pickItem(0)
        screen.click(R.id.must_convert_any)
        StartFlow.waitFor { screen.text(R.id.must_result_tv) != "14.0449 美元" }
        assertEquals("712 人民币", screen.text(R.id.must_result_tv))
    }

    /** Swipes [view] from one side to the other: to the month before ([back]) or after. */
    private fun swipe(view: View, back: Boolean) {
        val t = SystemClock.uptimeMillis()
        val xs = if (back) listOf(20f, 120f, 220f, 300f) else listOf(300f, 200f, 100f, 20f)
        xs.forEachIndexed { i, x ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; xs.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, action, x, 60f, 0))
        }
        StartFlow.idle()
    }

    /** Swipes [view] to October of this year, the month of the server's 国庆节 (1 October, 7 days). */
    private fun toOctober(view: View) {
        val month = LocalDate.now().monthValue
        repeat(Math.abs(month - 10)) { swipe(view, back = month > 10) }
    }

    /** R19: the month calendar (V2) marks 假 on the days of the holidays that the server answers for this year. */
    @Test
    fun calendarMarksTheServersHolidays() {
        StartFlow.toolsServer()
        val page = StartFlow.host(CalendarV2Fragment.newInstance())
        val calendar = page.requireView().findViewById<CalendarView>(R.id.must_calendar_view)
        val days = calendar.getChildAt(0)
        val marked = ArrayList<String>()
        // The days drawn with a mark: the mark (a red dot) is drawn just before the cell's number.
        val canvas = object : Canvas() {
            var mark = false
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { mark = paint.color == Color.RED }
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                if (mark) marked.add(text)
                mark = false
            }
        }
        StartFlow.waitFor { MMKVUtil.get("holiday", "") != "" }
        toOctober(calendar)
        assertEquals("${LocalDate.now().year}年10月", page.requireView().findViewById<TextView>(R.id.must_calendar_title_tv).text.toString())
        days.draw(canvas)
        assertEquals((1..7).map { "$it" }, marked)
    }

    /** R19: the calendar of day cells (V1) shows 休 on the days of the server's holidays. */
    @Test
    fun dayCellCalendarShowsTheServersHolidays() {
        StartFlow.toolsServer()
        val page = StartFlow.host(CalendarFragment.newInstance())
        val view = page.requireView()
        val now = LocalDate.now()
        assertEquals("${now.year}年${now.monthValue}月", view.findViewById<TextView>(R.id.tv_title).text.toString())
        StartFlow.waitFor { MMKVUtil.get("holiday", "") != "" }
        val calendar = view.findViewById<Miui10Calendar>(R.id.miui10Calendar)
        toOctober(calendar)
        assertEquals("${now.year}年10月", view.findViewById<TextView>(R.id.tv_title).text.toString())
        val cells = (0 until calendar.childCount).flatMap { row -> (calendar.getChildAt(row) as ViewGroup).let { r -> (0 until r.childCount).map { r.getChildAt(it) } } }
        val holidays = cells.filter { it.findViewById<TextView>(R.id.tv_lunar).text == "休" }.map { it.findViewById<TextView>(R.id.tv_day).text.toString() }
        assertEquals((1..7).map { "$it" }, holidays)
    }

    /**
     * R20: in 2025, 春节 (lunar 1/1) is 29 January, 中秋 (8/15) 6 October and 除夕 28 January; the
     * solar terms: 立春 3 February, 清明 4 April, 冬至 21 December.
     */
    @Test
    fun festivalsAndSolarTermsOfAYear() {
        val screen = open { FestivalAndSolarTermActivity.startActivity(it) }
        screen.click(R.id.must_select_date_any)
        pickDate(2025, 1, 1)
        assertEquals("2025年", screen.text(R.id.must_year_tv))
        val festivals = screen.text(R.id.must_list_tv).lines()
        assertTrue(festivals.toString(), festivals.containsAll(listOf("除夕  1月28日", "春节  1月29日", "中秋节  10月6日")))
        screen.click(R.id.must_solar_term_tab_any)
        val terms = screen.text(R.id.must_list_tv).lines()
        assertEquals(24, terms.size)
        assertTrue(terms.toString(), terms.containsAll(listOf("立春  2月3日", "清明  4月4日", "冬至  12月21日")))
    }

    /** R21: from the home tile, 10 February 2024 (a Saturday) is lunar new year's day of 甲辰. */
    @Test
    fun gregorianDateToLunarFromTheHomeTile() {
        val screen = tile(R.id.tv_solar2lunar)
        screen.click(R.id.must_select_date_any)
        pickDate(2024, 2, 10)
        assertEquals("2024年2月10日 星期六", screen.text(R.id.must_solar_date_tv))
        assertEquals("2024甲辰年正月初一", screen.text(R.id.must_lunar_date_tv))
        assertEquals(listOf("2024年2月10日 星期六", "2024甲辰年正月初一"), listOf("公历", "农历").map { labelled(screen, it) })
    }

    /**
     * R22: 1 January to 1 March 2024 is 31 + 29 = 60 days, 8 weeks 4 days; an end before the start
     * gives the same span (the code takes its absolute value). In New York, 1 March to 30 April
     * crosses the spring change to summer time, which makes it an hour short of 60 whole days.
     */
    @Test
    fun durationBetweenTwoDates() {
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
            val screen = open { DurationCalculationActivity.startActivity(it) }
            screen.click(R.id.must_start_date_any)
            pickDate(2024, 1, 1)
            screen.click(R.id.must_end_date_any)
            pickDate(2024, 3, 1)
            assertEquals(listOf("2024年1月1日", "2024年3月1日"), listOf("开始日期", "结束日期").map { labelled(screen, it) })
            assertEquals("相差60天（8周4天）", screen.text(R.id.must_duration_tv))
            Thread.sleep(550) // clickDelay drops a second tap on the same view within 500 ms
            screen.click(R.id.must_start_date_any)
            pickDate(2024, 4, 30)
            assertEquals("相差60天（8周4天）", screen.text(R.id.must_duration_tv))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** R23: the unit-conversion lesson shows its title and only its section; back closes it. */
    @Test
    fun trafficClassroomShowsTheChosenSection() {
        val screen = open { TrafficClassroomActivity.startActivity(it, TrafficClassroomActivity.TYPE_CONVERSION) }
        assertEquals("流量单位换算", screen.text(R.id.must_title_tv))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            listOf(R.id.must_exception_any, R.id.must_conversion_any, R.id.must_problem_any).map { screen.findViewById<View>(it).visibility })
        screen.findViewById<View>(R.id.must_back_any).performClick()
        assertTrue(screen.isFinishing)
    }
    /**
     * R24: the traffic calendar's day cells. No screen of this build hosts them, so the test plays
     * the calendar view's part and hands the month view three days: 30 November (another month)
     * is drawn #86AFFF over the "other" background, 1 December #333333 over the normal one, and
     * the selected 2 December white over the selected one, each number at 12 sp.
     */
    @Test
    fun trafficCalendarDrawsEachDayOverItsBackground() {
        val host = StartFlow.home()
        val view = TrafficCalendarItemView(host)
        fun day(m: Int, d: Int) = com.haibin.calendarview.Calendar().apply { year = 2026; month = m; day = d; isCurrentMonth = m == 12 }
        view.days = listOf(day(11, 30), day(12, 1), day(12, 2))
        view.selected = day(12, 2)
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 700, view.measuredHeight)
        val backgrounds = mapOf(
            "other" to R.drawable.bg_traffic_calendar_item_other, "normal" to R.drawable.bg_traffic_calendar_item_normal,
            "select" to R.drawable.bg_traffic_calendar_item_select
        ).mapValues { BitmapFactory.decodeResource(host.resources, it.value) }
        val drawn = ArrayList<String>()
        val canvas = object : Canvas() {
            var background = ""
            override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
                background = backgrounds.entries.first { it.value.sameAs(bitmap) }.key
            }
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn.add("$text #${Integer.toHexString(paint.color)} $background ${paint.textSize / host.resources.displayMetrics.scaledDensity}sp")
            }
        }
        view.draw(canvas)
        assertEquals(listOf("30 #ff86afff other 12.0sp", "1 #ff333333 normal 12.0sp", "2 #ffffffff select 12.0sp"), drawn)
    }
}
