/*
 * Builds the clickable agreement sentence and picks random integers from closed ranges. spanText
 * wraps text in a fresh builder with each given span covering all of it; buildAgreementText
 * appends the receiver and three such pieces, then copies the result into an immutable
 * SpannedString.
 */
package app.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import kotlin.random.Random

fun spanText(text: CharSequence, vararg spans: Any): SpannableStringBuilder {
    val ssb = SpannableStringBuilder(text)
    spans.forEach {
        // Exclusive on both ends, so text later inserted at either edge of this piece is not
        // styled.
        ssb.setSpan(it, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return ssb
}





fun String.buildAgreementText(textColor: Int, onClick: () -> Unit): SpannedString {
    val ssb = SpannableStringBuilder()
    ssb.append(
        spanText(this, ClickableColorSpan(Color.parseColor("#000000"), onClick))
    )
    ssb.append(spanText("《用户协议》", UrlClickSpan(com.google.gson.internal.g_2.h(), textColor)))
    ssb.append("和")
    ssb.append(spanText("《隐私协议》", UrlClickSpan(com.google.gson.internal.g_2.g(), textColor)))
    return SpannedString(ssb)
}

// 在闭区间 range 内取随机整数，处理上下边界为 Int 极值的情况
fun Random.nextIntInRange(range: IntRange): Int {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    // Random.nextInt(from, until) excludes until, so last+1 is used unless it would overflow; e.g.
    // MAX_VALUE-1..MAX_VALUE becomes nextInt(MAX_VALUE-2, MAX_VALUE) plus 1, and a range spanning
    // every Int uses nextInt().
    return if (range.last < Int.MAX_VALUE) {
        nextInt(range.first, range.last + 1)
    } else if (range.first > Int.MIN_VALUE) {
        nextInt(range.first - 1, range.last) + 1
    } else {
        nextInt()
    }
}
