package v2

/**
 * One message of the SMS inbox as ObservableManager reads it (date in milliseconds, as text).
 */
data class SmsMessage(val id: String, val address: String, val date: String, val body: String)
