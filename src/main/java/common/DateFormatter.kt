package common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats and parses times in milliseconds with a date pattern (default: the day, "yyyy年MM月dd日").
 */
object DateFormatter {
    private const val DAY_PATTERN = "yyyy年MM月dd日"

    fun getFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    fun format(time: Long, pattern: String = DAY_PATTERN): String = getFormat(pattern).format(Date(time))

    fun formatDate(time: Long, pattern: String = DAY_PATTERN): String = format(time, pattern)

    /** The time of [date], or 0 when it does not match [pattern]. */
    fun parse(date: String, pattern: String = DAY_PATTERN): Long = try {
        getFormat(pattern).parse(date)?.time ?: 0L
    } catch (e: ParseException) {
        0L
    }

    fun parseDate(date: String, pattern: String = DAY_PATTERN): Long = parse(date, pattern)
}
