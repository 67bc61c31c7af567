package sms

/**
 * One inbox message of the SMS clean screen (id, sender, text, date in milliseconds as text), also
 * the record kept of each deleted message.
 */
data class SmsInfo(val id: String, val address: String, val content: String, val date: String)
