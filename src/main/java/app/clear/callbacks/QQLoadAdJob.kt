/*
 * Launches QQClearFilesCoroutine on the main dispatcher and keeps the job in the activity's
 * cleanupJob.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.QQClearActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QQLoadAdJob(private val activity: QQClearActivity) {

    fun load() {
        // 在主线程启动协程
        activity.cleanupJob = activity.launch(Dispatchers.Main) {
            QQClearFilesCoroutine(activity)
        }
    }
}
