/*
 * Accumulates foreground usage time across sessions in SharedPreferences. Lifecycle callbacks
 * stamp UsageTimer.startTime on entering the foreground. On going to the background, they add the
 * elapsed span to the stored total.
 */
package app.di2

import android.content.Context
import androidx.core.content.edit
import com.jallenia.clear.config.ProcessLifecycleObserver
import common.AppInfoHelper
import util.UsageTimer

class UsageTimeObserver : ProcessLifecycleObserver.LifecycleCallbacks {
    override fun onForeground() {
        // A nonzero stamp means timing already began, so it is refreshed to now.
        if (UsageTimer.startTime != 0L) {
            UsageTimer.startTime = System.currentTimeMillis()
        } else {
            // With no stamp, timing starts only if a positive total is already stored.
            if (loadTotal(AppInfoHelper.applicationContext()) > 0L) {
                UsageTimer.startTime = System.currentTimeMillis()
            }
        }
    }
    override fun onBackground() {
        // startTime is not cleared here. The next onForeground overwrites it.
        if (UsageTimer.startTime != 0L) {
            // For example, a stored total of 5000 with a start of 10000 and a background time of
            // 13000 saves 8000.
            saveTotal(
                AppInfoHelper.applicationContext(),
                loadTotal(AppInfoHelper.applicationContext()) + (System.currentTimeMillis() - UsageTimer.startTime)
            )
        }
    }
    private fun loadTotal(context: Context): Long {
        // A missing key reads as 0, which onForeground treats as no prior usage.
        return context.getSharedPreferences("total_use_time", Context.MODE_PRIVATE)
            .getLong("total_use_time", 0L)
    }
    private fun saveTotal(context: Context, ms: Long) {
        context.getSharedPreferences("total_use_time", Context.MODE_PRIVATE)
            .edit { putLong("total_use_time", ms) }
    }
}
