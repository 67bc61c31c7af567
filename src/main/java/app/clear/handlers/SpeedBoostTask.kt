/*
 * Records the memory usage percent before and after killing the background processes of each
 * cached app, and stores both values in the caller's float refs.
 */
package app.clear.handlers

import android.app.ActivityManager
import app.util.MemoryUsage
import app.util.ObservableManager
import com.jallenia.clear.bean.FileBean
import kotlin.jvm.internal.Ref

class SpeedBoostTask(
    private val start: Ref.FloatRef,
    private val end: Ref.FloatRef,
    private val any: ActivityManager
) : () -> Boolean {
    override fun invoke(): Boolean {
        start.element = MemoryUsage.getMemoryUsagePercent().toFloat()
        val appList = ObservableManager.instance.getCachedList("APP_KEY")
        // A null cache skips the kill loop, so start and end are read back to back.
        appList?.forEach {
            any.killBackgroundProcesses(it.apkPackageName)
        }
        end.element = MemoryUsage.getMemoryUsagePercent().toFloat()

        return true
    }
}
