package app.model

/**
 * One message row of the SMS list screen: sender, text and shown time; [id] is the inbox row id
 * and [type] the category title of its group. Rows start checked; [isSelect] is the adapter's
 * name for [isChecked].
 */
data class SmsChildItem(val address: String, val content: String, val time: String) {
    var id: String = ""
    var type: String = ""
    var isChecked: Boolean = true
    var isSelect: Boolean
        get() = isChecked
        set(value) { isChecked = value }
}
