/*
 * Reports used device memory as a whole-percent string, refilling one shared MemoryInfo on each
 * call.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import com.jallenia.clear.App
import java.math.BigDecimal

object MemoryUsage {

    val activityManager: ActivityManager =
        App.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()

    fun getMemoryUsagePercent(): String {
        activityManager.getMemoryInfo(memoryInfo)
        // The free ratio is rounded to two decimals first: 3.1 GB free of 8 GB gives 0.39, so the
        // result is "61".
        val memoryRatio =
            BigDecimal(1).subtract(
                BigDecimal(memoryInfo.availMem).divide(BigDecimal(memoryInfo.totalMem), 2, BigDecimal.ROUND_HALF_UP)
            ).multiply(BigDecimal(100)).setScale(0).toString()
        return memoryRatio
    }

}
