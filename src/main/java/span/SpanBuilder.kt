package span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * Collects styled pieces of text into one [CharSequence]. A builder made with a [parent] is a
 * part that the parent takes in with [append].
 */
class SpanBuilder(val parent: SpanBuilder? = null) {
    private val text = SpannableStringBuilder()

    fun append(piece: CharSequence, style: SpanStyle = SpanStyle.DEFAULT): SpanBuilder {
        val start = text.length
        text.append(piece)
        val end = text.length
        style.foregroundColor?.let {
            text.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        style.onClick?.let { click ->
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = click()

                // Keeps the piece's own colour, without the link underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun append(part: SpanBuilder): SpanBuilder {
        text.append(part.build())
        return this
    }

    fun build(): CharSequence = text
}
