package span

/**
 * How one piece of text added to a [SpanBuilder] looks and acts: its colour and what a tap on it
 * runs. Unset values leave the text as it is.
 */
class SpanStyle {
    var foregroundColor: Int? = null
    var onClick: (() -> Unit)? = null

    companion object {
        /** Plain text: no colour, no click. */
        @JvmField
        val DEFAULT = SpanStyle()
    }
}
