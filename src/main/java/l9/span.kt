package l9

import span.SpanBuilder
import span.SpanStyle

/** Look of one piece added by [span]: [b] is its text colour. */
class SpanPart {
    var b: Int? = null
}

/** Builds a text from the pieces that [block] adds with [span]. */
fun span(block: SpanBuilder.() -> Unit): CharSequence = SpanBuilder().apply(block).build()

fun SpanBuilder.span(text: CharSequence, style: SpanPart.() -> Unit = {}) {
    val part = SpanPart().apply(style)
    append(text, SpanStyle().apply { foregroundColor = part.b })
}
