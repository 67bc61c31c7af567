/*
 * Lists either the festivals or the solar terms of one Gregorian year, and refresh rebuilds the
 * list in full whenever the year or the tab changes. Lunar festivals are converted through ICU's
 * ChineseCalendar. Solar terms come from stepping through the year one day at a time and tracking
 * the sun's longitude with a low-precision formula. All dates are Calendars in GMT+8, so their
 * fields read in China time.
 */
package com.ralterix.android.tools.calendar

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.icu.util.ChineseCalendar
import android.view.View
import android.widget.TextView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.calendar.R
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.floor
import kotlin.math.sin

/**
 * Festivals (Gregorian and lunar) and the 24 solar terms of a year, with their dates. The year is
 * chosen with the date button; the two tabs switch between the lists.
 */
class FestivalAndSolarTermActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Shown year; it starts at the device's current year and is replaced by the year picked in the
     * dialog.
     */
    private var year = Calendar.getInstance().get(Calendar.YEAR)
    private var showFestival = true

    override fun getLayoutId(): Int = R.layout.activity_festival_and_solar_term

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.setOnClickListener(ContextClickListener(this, 0))
        findViewById<View>(R.id.must_select_date_any)?.setOnClickListener(ContextMenuClickListener(this, 0))
        findViewById<View>(R.id.must_festival_tab_any)?.setOnClickListener(AppCompatClickListener(this, 0))
        findViewById<View>(R.id.must_solar_term_tab_any)?.setOnClickListener(ObjectClickListener(0, this))
        refresh()
    }

    override fun initDataObserver() {}

    private fun refresh() {
        findViewById<TextView>(R.id.must_year_tv)?.text = "${year}年"
        findViewById<View>(R.id.must_festival_tab_any)?.isSelected = showFestival
        findViewById<View>(R.id.must_solar_term_tab_any)?.isSelected = !showFestival
        val rows = if (showFestival) festivals(year) else solarTerms(year)
        // Rows are sorted by instant because fixed festivals are collected before lunar ones;
        // Calendar.MONTH is zero-based, hence the +1.
        findViewById<TextView>(R.id.must_list_tv)?.text =
            rows.sortedBy { it.second.timeInMillis }.joinToString("\n") { (name, date) ->
                String.format("%s  %d月%d日", name, date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH))
            }
    }

    companion object {
        private val SOLAR_FESTIVALS = listOf(
            Triple("元旦", 1, 1), Triple("情人节", 2, 14), Triple("妇女节", 3, 8), Triple("植树节", 3, 12),
            Triple("劳动节", 5, 1), Triple("青年节", 5, 4), Triple("儿童节", 6, 1), Triple("建党节", 7, 1),
            Triple("建军节", 8, 1), Triple("教师节", 9, 10), Triple("国庆节", 10, 1), Triple("圣诞节", 12, 25)
        )
        private val LUNAR_FESTIVALS = listOf(
            Triple("春节", 1, 1), Triple("元宵节", 1, 15), Triple("龙抬头", 2, 2), Triple("端午节", 5, 5),
            Triple("七夕节", 7, 7), Triple("中元节", 7, 15), Triple("中秋节", 8, 15), Triple("重阳节", 9, 9),
            Triple("腊八节", 12, 8)
        )

        /** From 小寒 (sun at 285°) on, every 15° of the sun's longitude. */
        private val SOLAR_TERMS = listOf(
            "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"
        )
        private val CHINA = TimeZone.getTimeZone("GMT+8")

        fun festivals(year: Int): List<Pair<String, Calendar>> {
            val list = SOLAR_FESTIVALS.map { (name, m, d) -> name to day(year, m, d) }.toMutableList()
            // A lunar year starts in January or February, so the festivals of the Gregorian year
            // come from the lunar year before and the one starting in it.
            for (lunarYear in year - 1..year) {
                LUNAR_FESTIVALS.forEach { (name, m, d) -> list.add(name to lunarToSolar(lunarYear, m, d)) }
                // 除夕: the day before the next lunar new year
                list.add("除夕" to lunarToSolar(lunarYear + 1, 1, 1).apply { add(Calendar.DAY_OF_MONTH, -1) })
            }
            // Keeps only dates that fall in [year] by China time. For example, for 2024 the 春节 of
            // the lunar year begun in 2023 is dropped, while that lunar year's 腊八 in January 2024
            // stays.
            return list.filter { it.second.get(Calendar.YEAR) == year }
        }

        /**
         * clear() wipes the time fields, so the result is midnight China time; month is taken
         * 1-based.
         */
        private fun day(year: Int, month: Int, dayOfMonth: Int): Calendar =
            Calendar.getInstance(CHINA).apply { clear(); set(year, month - 1, dayOfMonth) }

        /** The Gregorian date of lunar [month]/[dayOfMonth] of the lunar year that starts in [year]. */
        private fun lunarToSolar(year: Int, month: Int, dayOfMonth: Int): Calendar {
            val chinese = ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT+8"))
            chinese.clear()
            chinese.set(ChineseCalendar.EXTENDED_YEAR, year + 2637)
            chinese.set(ChineseCalendar.MONTH, month - 1)
            // 0 picks the ordinary month rather than a leap month of the same number; the clear()
            // above keeps today's fields from leaking in.
            chinese.set(ChineseCalendar.IS_LEAP_MONTH, 0)
            chinese.set(ChineseCalendar.DAY_OF_MONTH, dayOfMonth)
            return Calendar.getInstance(CHINA).apply { timeInMillis = chinese.timeInMillis }
        }

        /** Dates (China time) on which the sun reaches each solar-term longitude in [year]. */
        fun solarTerms(year: Int): List<Pair<String, Calendar>> {
            val result = mutableListOf<Pair<String, Calendar>>()
            // previous holds the sun's longitude at the midnight that starts the current day,
            // beginning with 1 January.
            val date = day(year, 1, 1)
            var previous = sunLongitude(date.timeInMillis)
            while (date.get(Calendar.YEAR) == year) {
                val next = date.clone() as Calendar
                next.add(Calendar.DAY_OF_MONTH, 1)
                // Longitude at the next midnight, so previous and current bound one China-time
                // day.
                val current = sunLongitude(next.timeInMillis)
                SOLAR_TERMS.forEachIndexed { index, name ->
                    val target = (285.0 + 15 * index) % 360
                    // A crossing within the day dates the term on that day. The sun advances about
                    // one degree a day against 15 degrees between targets, so a day matches at
                    // most one term.
                    if (crosses(previous, current, target)) result.add(name to (date.clone() as Calendar))
                }
                previous = current
                date.add(Calendar.DAY_OF_MONTH, 1)
            }
            return result
        }

        private fun crosses(from: Double, to: Double, target: Double): Boolean {
            // span and offset are forward arcs in [0, 360), from from to to and from from to
            // target. For example, from 359.6, to 0.6 and target 0 give span 1.0 and offset 0.4,
            // so the wrap past 0 is caught. offset > 0 leaves a hit exactly at from to the day
            // before, which counted it as offset == span.
            val span = (to - from + 360) % 360
            val offset = (target - from + 360) % 360
            return offset > 0 && offset <= span
        }

        /** Apparent ecliptic longitude of the sun in degrees at [millis] (low-precision formula). */
        private fun sunLongitude(millis: Long): Double {
            // Days since J2000.0: 2440587.5 is the Julian Date of the Unix epoch and 2451545.0
            // that of J2000.0.
            val n = millis / 86_400_000.0 + 2440587.5 - 2451545.0
            // Mean longitude l and mean anomaly g, both advancing about 0.9856 degrees per day.
            val l = 280.460 + 0.9856474 * n
            val g = Math.toRadians(357.528 + 0.9856003 * n)
            // Adds the equation of centre; the return folds the unbounded angle into [0, 360).
            val lambda = l + 1.915 * sin(g) + 0.020 * sin(2 * g)
            return lambda - 360 * floor(lambda / 360)
        }

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, FestivalAndSolarTermActivity::class.java))
        }

        fun onBackClicked(activity: FestivalAndSolarTermActivity, view: View) {
            activity.finish()
        }

        fun onDateSelectClicked(activity: FestivalAndSolarTermActivity, view: View) {
            // Only the picked year is used; the picker opens at 1 January of the shown year.
            DatePickerDialog(activity, { _, y, _, _ ->
                activity.year = y
                activity.refresh()
            }, activity.year, 0, 1).show()
        }

        fun onFestivalTabClicked(activity: FestivalAndSolarTermActivity, view: View) {
            activity.showFestival = true
            activity.refresh()
        }

        fun onSolarTermTabClicked(activity: FestivalAndSolarTermActivity, view: View) {
            activity.showFestival = false
            activity.refresh()
        }
    }
}
