/*
 * Shows the empty-list view on the SMS screen; SmsListLoadCoroutine2 runs it when no messages were
 * loaded.
 */
package app.clear.callbacks

import android.view.View
import com.jallenia.clear.ui.activity.SmsListActivity

internal class SmsListProgressCoroutine(private val activity: SmsListActivity) {
    fun run() {
        activity.getBinding().llEmpty.visibility = View.VISIBLE
    }
}
