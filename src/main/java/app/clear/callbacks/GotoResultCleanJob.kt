/*
 * Calls FileUtils.clearFile on every file cached under BIG_KEY, then under CLEAR_KEY, and drops
 * each entry from its cached list after clearFile runs on its path.
 */
package app.clear.callbacks

import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import app.util.FileUtils
import app.util.ObservableManager
import java.io.File

class GotoResultCleanJob(private val activity: MainDepthClearActivity) {
    suspend fun execute() {
        for (fileBean: FileBean in ObservableManager.instance.getCachedList("BIG_KEY")) {
            val ctx = activity
            FileUtils.clearFile(ctx, File(fileBean.filePath))
            val cachedList = ObservableManager.instance.getCachedList("BIG_KEY")
            // The entry is removed whether or not clearFile deleted anything, because its outcome
            // is not checked.
            cachedList.remove(fileBean)
        }
        for (fileBean2: FileBean in ObservableManager.instance.getCachedList("CLEAR_KEY")) {
            val ctx = activity
            FileUtils.clearFile(ctx, File(fileBean2.filePath))
            val cachedList2 = ObservableManager.instance.getCachedList("CLEAR_KEY")
            cachedList2.remove(fileBean2)
        }
    }
}
