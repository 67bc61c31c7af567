// Small working replacement for the ncalendar library (not served): makes and fills the view of
// each day cell of a calendar.
package com.necer.painter

import android.content.Context
import android.view.View
import java.time.LocalDate

abstract class CalendarAdapter {
    /** A new, empty day cell. */
    abstract fun getCalendarItemView(context: Context): View

    /** Fills the cell of today. */
    open fun onBindToadayView(calendarItemView: View, localDate: LocalDate, selectedDateList: List<LocalDate>) =
        onBindCurrentMonthOrWeekView(calendarItemView, localDate, selectedDateList)

    /** Fills the cell of a day of the month shown. */
    abstract fun onBindCurrentMonthOrWeekView(calendarItemView: View, localDate: LocalDate, selectedDateList: List<LocalDate>)

    /** Fills the cell of a day of the month before or after. */
    open fun onBindLastOrNextMonthView(calendarItemView: View, localDate: LocalDate, selectedDateList: List<LocalDate>) =
        onBindCurrentMonthOrWeekView(calendarItemView, localDate, selectedDateList)
}
