package datetime

import java.util.Calendar

object CalendarFactory {

    /** A Calendar at the given time; [month] counts from 1. */
    @JvmStatic
    fun create(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Calendar =
        Calendar.getInstance().apply {
            clear()
            set(year, month - 1, day, hour, minute, second)
        }
}
