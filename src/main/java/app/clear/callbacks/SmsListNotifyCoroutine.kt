/*
 * Refreshes the SMS list adapter; SmsListLoadCoroutine2 runs it on the main dispatcher after each
 * added message.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.SmsListActivity

internal class SmsListNotifyCoroutine(private val activity: SmsListActivity) {
    fun run() {
        activity.adapter.notifyDataSetChanged()
    }
}
