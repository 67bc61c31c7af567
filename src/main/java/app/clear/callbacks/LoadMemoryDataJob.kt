/*
 * Samples memory usage and asks ActivityManager to kill the background processes of every package
 * in the APP_KEY cached list. It then samples again and stores the before and after percents in
 * the activity's touchX and touchY.
 */
package app.clear.callbacks

import android.app.ActivityManager
import app.util.MemoryUsage
import app.util.ObservableManager
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity

class LoadMemoryDataJob(private val activity: StartFlowFunc1Activity,
    private val activityManager: ActivityManager) {
    fun execute(): Boolean {
        val usageBefore = MemoryUsage.getMemoryUsagePercent().toFloat()
        activity.touchX = usageBefore
        ObservableManager.instance.getCachedList("APP_KEY").forEach { fileBean: FileBean ->
            val packageName = fileBean.apkPackageName
            activityManager.killBackgroundProcesses(packageName)
        }
        val usageAfter = MemoryUsage.getMemoryUsagePercent().toFloat()
        activity.touchY = usageAfter
        // The result is true on every path.
        return true
    }
}
