/*
 * Reads the memory-usage percentage and kills the background processes of each listed FileBean
 * package through the fragment's ActivityManager. It then reads the percentage again and always
 * returns true.
 */
package app.clear.handlers

import app.util.MemoryUsage
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment
import kotlin.jvm.internal.Ref

/**
 * 任务：在后台执行一键加速，记录清理前后内存占用百分比。
 */
class SpeedClickJob(
    private val before: Ref.FloatRef,
    private val after: Ref.FloatRef,
    private val fragment: ToolBoxKeyFragment
) {
    fun invokeSuspend(): Boolean {
        before.element = MemoryUsage.getMemoryUsagePercent().toFloat()
        for (t in androidx.constraintlayout.core.state.d.b("APP_KEY")) {
            // If activityManager is null, the loop still runs but kills nothing, so both readings
            // are taken with no kills between them.
            fragment.activityManager?.killBackgroundProcesses((t as FileBean).apkPackageName)
        }
        after.element = MemoryUsage.getMemoryUsagePercent().toFloat()
        return true
    }
}
