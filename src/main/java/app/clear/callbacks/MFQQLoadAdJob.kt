package app.clear.callbacks

import com.jallenia.clear.ui.activity.MFQQClearActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MFQQLoadAdJob(private val activity: MFQQClearActivity) {

    /**
     * Starts clearFiles on the main dispatcher and keeps its job in pendingJob.
     */
    fun load() {
        // 在主线程启动协程
        activity.pendingJob = activity.launch(Dispatchers.Main) {
            clearFiles(activity)
        }
    }
}
