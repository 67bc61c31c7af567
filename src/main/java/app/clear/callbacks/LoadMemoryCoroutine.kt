/*
 * Kills the background processes of each package in the cached "APP_KEY" list and stores the
 * memory usage percent on the activity before and after doing so. It always returns true.
 */
package app.clear.callbacks

import android.app.ActivityManager
import app.util.MemoryUsage
import app.util.ObservableManager
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity

// 这个函数是用于加载内存的协程实现
suspend fun LoadMemory(
    activity: StartFlowFunc2Activity,
    mActivityManager: ActivityManager
): Boolean {
    // This reading is taken before any process is killed, and lastTouchY below holds the reading
    // taken after.
    activity.lastTouchX = MemoryUsage.getMemoryUsagePercent().toFloat()

    // 结束记录中各应用的后台进程
    ObservableManager.instance.getCachedList("APP_KEY").iterator().forEach {
        val pkgName = it.apkPackageName
        mActivityManager.killBackgroundProcesses(pkgName)
    }
    activity.lastTouchY = MemoryUsage.getMemoryUsagePercent().toFloat()
    return true
}
