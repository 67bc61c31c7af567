// Small working replacement for the haibin CalendarView library (not served): one day of the
// calendar; toString() ("yyyyMMdd") is the key of the scheme (mark) map.
package com.haibin.calendarview

class Calendar {
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var scheme: String? = null
    var isCurrentMonth: Boolean = true
    var isCurrentDay: Boolean = false

    override fun toString(): String = String.format("%04d%02d%02d", year, month, day)

    override fun equals(other: Any?): Boolean =
        other is Calendar && other.year == year && other.month == month && other.day == day

    override fun hashCode(): Int = toString().hashCode()
}
