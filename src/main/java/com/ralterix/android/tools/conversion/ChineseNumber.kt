/*
 * integer splits a whole number into four-digit groups from the low end and names each group with
 * its section unit. money rounds an amount to fen and writes yuan, jiao and fen with integer's
 * capital digits.
 */
package com.ralterix.android.tools.conversion

import java.math.BigDecimal
import java.math.RoundingMode

/** Numbers written in Chinese: plain numerals (一百二十三) and the capital form for money (壹佰贰拾叁元整). */
object ChineseNumber {

    private val LOWER = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private val UPPER = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
    private val LOWER_UNITS = arrayOf("", "十", "百", "千")
    private val UPPER_UNITS = arrayOf("", "拾", "佰", "仟")
    private val SECTIONS = arrayOf("", "万", "亿", "万亿")

    /** The whole number [value] (0 to below 10^16) in Chinese digits and units. */
    fun integer(value: Long, upper: Boolean): String {
        if (value == 0L) return if (upper) UPPER[0] else LOWER[0]
        val digits = if (upper) UPPER else LOWER
        val units = if (upper) UPPER_UNITS else LOWER_UNITS
        val sb = StringBuilder()
        var rest = value
        var section = 0
        var needZero = false
        // Each pass takes the lowest four digits. needZero marks that the group just written began
        // with zeros, or that an empty group lies above it, so the next written group needs a 零
        // after its unit.
        while (rest > 0) {
            val part = (rest % 10000).toInt()
            if (part != 0) {
                val text = StringBuilder()
                var p = part
                var zero = false
                // Digits go from the units up, and a zero is written only once a higher non-zero
                // digit follows. So 1050 gives 一千零五十, while trailing zeros add nothing.
                for (i in 0 until 4) {
                    val d = p % 10
                    if (d == 0) {
                        if (text.isNotEmpty()) zero = true
                    } else {
                        if (zero) text.insert(0, digits[0])
                        zero = false
                        text.insert(0, digits[d] + units[i])
                    }
                    p /= 10
                }
                // For example, in 10005 the low group gives 五 and sets needZero, then the group 1
                // becomes 一万零, giving 一万零五.
                sb.insert(0, text.toString() + SECTIONS[section] + if (needZero) digits[0] else "")
                needZero = part < 1000
            } else if (sb.isNotEmpty()) {
                needZero = true
            }
            rest /= 10000
            section++
        }
        // Runs of 零 collapse into one and a trailing 零 is removed; lower-case results drop the
        // leading 一 of 一十, so 15 reads 十五.
        var result = sb.toString().replace(Regex("${digits[0]}+"), digits[0]).trimEnd(digits[0][0])
        if (!upper && result.startsWith("一十")) result = result.substring(1)
        return result
    }

    /** A money amount in yuan as written on cheques, e.g. 1003.5 → 壹仟零叁元伍角. */
    fun money(amount: BigDecimal): String {
        val value = amount.setScale(2, RoundingMode.HALF_UP)
        val yuan = value.toBigInteger().toLong()
        val cents = value.subtract(BigDecimal(yuan)).movePointRight(2).toInt()
        val jiao = cents / 10
        val fen = cents % 10
        val sb = StringBuilder()
        if (yuan > 0) sb.append(integer(yuan, true)).append("元")
        if (jiao == 0 && fen == 0) return if (sb.isEmpty()) "零元整" else sb.append("整").toString()
        // With yuan present and no jiao, 零 stands before the fen, e.g. 12.05 gives 壹拾贰元零伍分.
        if (jiao > 0) sb.append(UPPER[jiao]).append("角") else if (yuan > 0) sb.append(UPPER[0])
        if (fen > 0) sb.append(UPPER[fen]).append("分")
        return sb.toString()
    }
}
