package com.google.gson.internal

import span.SpanBuilder
import span.SpanStyle

/**
 * Styled-text helpers: [f] builds a text from the pieces that its block adds with [g].
 */
object h {
    @JvmStatic
    fun f(block: SpanBuilder.(SpanBuilder) -> Unit): CharSequence {
        val builder = SpanBuilder()
        builder.block(builder)
        return builder.build()
    }

    @JvmStatic
    fun g(builder: SpanBuilder, text: CharSequence, style: SpanStyle) {
        builder.append(text, style)
    }

    @JvmStatic
    fun g(builder: SpanBuilder, text: CharSequence, style: SpanStyle.() -> Unit) {
        builder.append(text, SpanStyle().apply(style))
    }
}
