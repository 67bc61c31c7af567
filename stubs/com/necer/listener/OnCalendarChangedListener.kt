// Small working replacement for the ncalendar library (not served): told of the shown month and
// the selected date.
package com.necer.listener

import com.necer.calendar.BaseCalendar
import com.necer.enumeration.DateChangeBehavior
import java.time.LocalDate

fun interface OnCalendarChangedListener {
    fun onCalendarChange(baseCalendar: BaseCalendar, year: Int, month: Int, localDate: LocalDate?, dateChangeBehavior: DateChangeBehavior)
}
