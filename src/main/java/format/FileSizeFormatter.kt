/*
 * Turns a byte count into text by dividing by 1024 until it fits a unit up to TB, then rounding
 * the result to the requested number of decimals. Every other method calls format.
 */
package format

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formats byte counts as "12.3MB" style text; the first argument is the number of decimals.
 */
object FileSizeFormatter {
    val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    fun format(decimals: Int, size: Number): String {
        var value = size.toDouble()
        var unit = 0
        // Each pass moves one unit up, and the loop stops at TB. For example, 12,900,000 bytes
        // becomes 12597.66 KB and then 12.30 MB, so with 1 decimal the result is "12.3MB".
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        // A negative decimal count is treated as 0, and halves round up.
        val scaled = BigDecimal(value).setScale(decimals.coerceAtLeast(0), RoundingMode.HALF_UP)
        return scaled.toPlainString() + UNITS[unit]
    }

    fun formatSize(decimals: Int, size: Number): String = format(decimals, size)

    fun getFileSize(decimals: Int, size: Number): String = format(decimals, size)

    fun formatFileSize(decimals: Int, size: Number): String = format(decimals, size)

    fun convertFileSize(decimals: Int, size: Number): String = format(decimals, size)
}
