/*
 * Fills each day cell for the calendar library, whose three bind callbacks (today, inside the
 * shown month or week, outside it) all go through bind with flags. bind picks background and text
 * colours by the priority selected, today, holiday, using the optional config with built-in
 * fallbacks. Holiday ranges are expanded once into a set of days, so each cell needs only a set
 * lookup.
 */
package com.ralterix.android.tools.calendar

import android.content.Context
import android.graphics.Color
import android.icu.util.ChineseCalendar
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.necer.painter.CalendarAdapter
import com.ralterix.android.tools.calendar.R
import com.ralterix.android.tools.network.model.YearByHoliday
import java.time.LocalDate
import java.time.ZoneId

/**
 * Day cells of [CalendarFragment]: the day, its lunar day (or lunar month on the 1st), and a
 * holiday background for the days of [YearByHoliday]. Colours and backgrounds come from the
 * optional [CalendarFragment.CalendarItemConfigInterface].
 */
class GeneralAdapter(yearByHoliday: YearByHoliday?) : CalendarAdapter() {

    /**
     * Every date covered by a holiday range; empty when no data was given.
     */
    private var holidays: Set<LocalDate> = holidayDays(yearByHoliday)
    private var config: CalendarFragment.CalendarItemConfigInterface? = null

    fun setYearByHoliday(yearByHoliday: YearByHoliday) {
        holidays = holidayDays(yearByHoliday)
    }

    fun setConfig(config: CalendarFragment.CalendarItemConfigInterface?) {
        this.config = config
    }

    override fun getCalendarItemView(context: Context): View =
        LayoutInflater.from(context).inflate(R.layout.item_calendar_general, null)

    override fun onBindToadayView(calendarItemView: View, localDate: LocalDate, selectedDateList: List<LocalDate>) {
        bind(calendarItemView, localDate, selectedDateList, isToday = true, inMonth = true)
    }

    override fun onBindCurrentMonthOrWeekView(calendarItemView: View, localDate: LocalDate, selectedDateList: List<LocalDate>) {
        bind(calendarItemView, localDate, selectedDateList, isToday = false, inMonth = true)
    }

    override fun onBindLastOrNextMonthView(calendarItemView: View, localDate: LocalDate, selectedDateList: List<LocalDate>) {
        bind(calendarItemView, localDate, selectedDateList, isToday = false, inMonth = false)
    }

    private fun bind(view: View, date: LocalDate, selected: List<LocalDate>, isToday: Boolean, inMonth: Boolean) {
        val dayTv = view.findViewById<TextView>(R.id.tv_day)
        val lunarTv = view.findViewById<TextView>(R.id.tv_lunar)
        val isSelected = date in selected
        val isHoliday = date in holidays
        // DayOfWeek numbers Monday 1 to Sunday 7, so 6 and 7 are Saturday and Sunday.
        val weekend = date.dayOfWeek.value >= 6
        dayTv?.text = date.dayOfMonth.toString()
        lunarTv?.text = if (isHoliday) "休" else lunarText(date)
        val c = config
        // Only the selected case has a built-in drawable, so today or a holiday without a config
        // gets no background.
        val background = when {
            isSelected -> c?.selectedBgShape ?: R.drawable.bg_calendar_selected
            isToday -> c?.todayBgShape
            isHoliday -> c?.holidayBgShape
            else -> null
        }
        // When there is no background, any earlier one is removed rather than left in place.
        if (background != null) view.setBackgroundResource(background) else view.background = null
        dayTv?.setTextColor(
            when {
                isSelected -> c?.selectedTextColor ?: Color.WHITE
                isToday -> c?.todayTextColor ?: Color.parseColor("#FF5A5A")
                else -> Color.parseColor("#333333")
            }
        )
        lunarTv?.setTextColor(
            when {
                isSelected -> c?.selectedTextColor ?: Color.WHITE
                isHoliday -> c?.lunarHolidayTextColor ?: Color.parseColor("#FF5A5A")
                weekend -> c?.lunarWeekendTextColor ?: Color.parseColor("#999999")
                else -> c?.lunarTextColor ?: Color.parseColor("#999999")
            }
        )
        // Days of the neighbouring months are faded to 40% opacity.
        view.alpha = if (inMonth) 1f else 0.4f
    }

    companion object {
        private val LUNAR_DAYS = arrayOf(
            "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"
        )
        private val LUNAR_MONTHS = arrayOf("正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月")

        /** Lunar day of [date]; the lunar month name on its first day. */
        fun lunarText(date: LocalDate): String {
            val chinese = ChineseCalendar()
            // Noon of the date in the device zone, which the no-argument ChineseCalendar also
            // uses, so the instant lies well inside the same day.
            chinese.timeInMillis = date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val day = chinese.get(ChineseCalendar.DAY_OF_MONTH)
            return if (day == 1) {
                (if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else "") + LUNAR_MONTHS[chinese.get(ChineseCalendar.MONTH)]
            } else LUNAR_DAYS[day - 1]
        }

        private fun holidayDays(yearByHoliday: YearByHoliday?): Set<LocalDate> {
            val days = HashSet<LocalDate>()
            yearByHoliday?.holidays?.forEach { holiday ->
                val parts = holiday.startDay.split("-").mapNotNull { it.trim().toIntOrNull() }
                if (parts.size < 3) return@forEach
                // An impossible date such as month 13 makes LocalDate.of throw, which also skips
                // the entry.
                val start = runCatching { LocalDate.of(parts[0], parts[1], parts[2]) }.getOrNull() ?: return@forEach
                // A missing, unparsable, zero or negative dayCount counts as one day. For example,
                // startDay 2024-10-01 with dayCount 7 adds 1 to 7 October.
                val count = holiday.dayCount.toIntOrNull()?.coerceAtLeast(1) ?: 1
                for (i in 0 until count) days.add(start.plusDays(i.toLong()))
            }
            return days
        }
    }
}
