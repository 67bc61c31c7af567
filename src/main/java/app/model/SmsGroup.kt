package app.model

import sms.SmsInfo

/**
 * One category row of the SMS clean screen: its icon, title and messages, whether the row is
 * checked, which marks it to be cleared. Rows start checked, as the screen's count starts at all
 * messages and a tick adds the row's messages to it.
 */
class SmsGroup(val icon: Int, val title: String, val smsList: ArrayList<SmsInfo>) {
    var isSelect: Boolean = true
    var isDeleted: Boolean
        get() = isSelect
        set(value) { isSelect = value }

    val iconPath: Int get() = icon
    val mList: ArrayList<SmsInfo> get() = smsList
}
