/*
 * Turns the activity's loaded messages into list items, formatting each date as hours and minutes.
 * It switches to the main dispatcher for UI work: it shows the empty view when there are no
 * messages and refreshes the adapter otherwise.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.SmsListActivity
import app.model.SmsChildItem
import common.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SmsListLoadCoroutine2(private val activity: SmsListActivity) {
    suspend fun run() {
        if (activity.smsList.size <= 0) {
            withContext(Dispatchers.Main) { SmsListProgressCoroutine(activity).run() }
            return
        }
        for (sms in activity.smsList) {
            val time = DateFormatter.format(sms.date.toLong(), "HH:mm")
            activity.itemList.add(SmsChildItem(sms.address, sms.body, time!!))
            // The adapter is refreshed after every added item, so each message costs one switch to
            // the main thread.
            withContext(Dispatchers.Main) { SmsListNotifyCoroutine(activity).run() }
        }
    }
}
