/*
 * Launches file clearing in the activity's coroutine scope and keeps the returned Job in the
 * activity's adJob.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.WXClearActivity
import kotlinx.coroutines.launch

internal class WXClearLoadAdCoroutine(private val activity: WXClearActivity) {
    fun run() {
        activity.adJob = activity.launch { WxClearFilesTask(activity).clearFiles(this) }
    }
}
