package datetime

import java.util.Calendar
import java.util.Date

/** A calendar day (year, 1-based month, day) read from [date]. */
class CalendarDate(date: Date) {
    val year: Int
    val month: Int
    val day: Int

    init {
        val c = Calendar.getInstance().apply { time = date }
        year = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH) + 1
        day = c.get(Calendar.DAY_OF_MONTH)
    }
}
