/*
 * Formats an epoch-millisecond timestamp as a date and time, building a new formatter on every
 * call.
 */
package app.util

import java.text.SimpleDateFormat

val defaultValue = 0
private val emptyPatternFormat = SimpleDateFormat("")

fun formatDateTime(timestamp: Long): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return dateFormat.format(timestamp)
}
