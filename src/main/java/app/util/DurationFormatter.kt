package app.util

import java.util.Locale

/**
 * Formats a play length in milliseconds as minutes and seconds, e.g. 185000 as "03:05".
 */
object DurationFormatter {
    fun formatMinutesSeconds(durationMs: Long): String {
        val totalSeconds = durationMs / 1000
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }
}
