package app.model

import sms.SmsInfo

/**
 * One category row of the SMS clean screen: its icon, title and messages, whether the row is
 * checked, which marks it to be cleared.
 */
class SmsGroup(val icon: Int, val title: String, val smsList: ArrayList<SmsInfo>) {
    var isSelect: Boolean = false
    var isDeleted: Boolean
        get() = isSelect
        set(value) { isSelect = value }

    val iconPath: Int get() = icon
    val mList: ArrayList<SmsInfo> get() = smsList
}
