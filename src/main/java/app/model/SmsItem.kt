package app.model

/**
 * One message of a sender's group on the SMS clean screen; [index] is its position in the
 * full list, [isSelect] its check state.
 */
data class SmsItem(
    val id: String,
    val date: String,
    val body: String,
    val address: String,
    val index: Int,
) {
    var isSelect: Boolean = false

    /** The similar-SMS screen's names for [isSelect] and [id]. */
    var isSelected: Boolean
        get() = isSelect
        set(value) { isSelect = value }
    val smsId: String get() = id

    /** The text of the message (the adapter's name for [body]). */
    val content: String get() = body

    /** The time of the message in milliseconds, as text (the adapter's name for [date]). */
    val time: String get() = date
}
