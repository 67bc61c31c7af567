/*
 * Turns timestamps into short relative labels for lists, using the today, yesterday and
 * within-week checks below and the shared formatters for older times. Each check compares calendar
 * year and day of year in the default time zone, so a day in the previous year is never yesterday
 * or within the week.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Each formatter is built once on first use and then shared. SimpleDateFormat keeps mutable
 * internal state, so using one from several threads needs outside locking.
 */
val crossYearFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA) }
val placeholderFormat by lazy { SimpleDateFormat("", Locale.CHINA) }
val sameYearFormat by lazy { SimpleDateFormat("", Locale.CHINA) }
val isoDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }
val slashDateFormat by lazy { SimpleDateFormat("yyyy/MM/dd", Locale.CHINA) }
val timeOfDayFormat by lazy { SimpleDateFormat("", Locale.CHINA) }

fun formatHoursMinutes(millis: Long): String {
    // Integer division keeps whole hours and leftover minutes and drops the seconds: 5,400,000 ms
    // gives 90 minutes, which is hours 1 and minutes 30.
    val minutes = millis / 60000
    return "${(minutes / 60).toInt()}${""}${(minutes % 60).toInt()}${""}"
}

fun formatRelativeTime(timestamp: Long): String {
    if (timestamp == 0L) return ""
    val now = System.currentTimeMillis()
    val diff = now - timestamp
    val cal = Calendar.getInstance().apply { timeInMillis = timestamp }
    val curCal = Calendar.getInstance()
    return when {
        isToday(timestamp) && diff < 86400000L -> {
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            if (hour in 0..11) {
                "" + timeOfDayFormat.format(Date(timestamp))
            } else {
                "" + timeOfDayFormat.format(Date(timestamp))
            }
        }
        // Yesterday is checked before isWithinWeek because isWithinWeek also accepts a one-day
        // gap, and this order gives yesterday its own label.
        isYesterday(timestamp) -> {
            "" + timeOfDayFormat.format(Date(timestamp))
        }
        // Example: a diff of 450,000,000 ms divides down to 5 whole days.
        isWithinWeek(timestamp) -> {
            (diff / 86400000).toString() + ""
        }
        cal.get(Calendar.YEAR) == curCal.get(Calendar.YEAR) -> {
            sameYearFormat.format(Date(timestamp))
        }
        else -> crossYearFormat.format(Date(timestamp))
    }
}

fun isToday(timestamp: Long): Boolean {
    val c = Calendar.getInstance().apply { timeInMillis = timestamp }
    val now = Calendar.getInstance()
    return c.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            c.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
}

fun isWithinWeek(timestamp: Long): Boolean {
    val c = Calendar.getInstance().apply { timeInMillis = timestamp }
    val now = Calendar.getInstance()
    return now.get(Calendar.YEAR) == c.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR) < 7
}

fun isYesterday(timestamp: Long): Boolean {
    val c = Calendar.getInstance().apply { timeInMillis = timestamp }
    val now = Calendar.getInstance()
    return c.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR) == 1
}
