/*
 * Builds the battery rank list from app usage stats since boot, keeping only apps found in the
 * cached list under "APP_KEY". Each matched app with positive visible time (API 29+) or foreground
 * time (older) is appended to the activity's dataList, which is then sorted longest first. The
 * largest time goes to the adapter's totalSize before a refresh on the main thread. load must run
 * in a coroutine, and it appends without clearing dataList.
 */
package app.clear.callbacks

import android.app.usage.UsageStatsManager
import android.os.Build
import android.os.SystemClock
import com.jallenia.clear.ui.activity.BatteryRankActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.BatteryRankItem
import app.util.formatHoursMinutes
import app.util.formatRelativeTime
import app.util.ObservableManager

class BatteryRankLoader(private val activity: BatteryRankActivity) {

    suspend fun load() {
        val cacheMap = ObservableManager.instance.getCachedList("APP_KEY")

        val usageStatsManager = activity.getSystemService(
            UsageStatsManager::class.java
        ) as UsageStatsManager
        // 查询自开机以来的应用使用情况
        val stats = usageStatsManager.queryAndAggregateUsageStats(System.currentTimeMillis() - SystemClock.elapsedRealtime(), System.currentTimeMillis())
        // Largest usage time among matched apps; stays 0 when nothing matches, so the adapter then
        // gets totalSize 0.
        var maxTime = 0L
        for (entry in stats.entries) {
            if (Build.VERSION.SDK_INT >= 29) {
                if (entry.value.totalTimeVisible > 0) {
                    // Each cached entry with the same package name adds its own item, so duplicate
                    // package names in the cache give duplicate rows.
                    for (apkInfo in cacheMap) {
                        if (apkInfo.apkPackageName == entry.value.packageName) {
                            maxTime = maxOf(maxTime, entry.value.totalTimeVisible)
                            activity.dataList.add(BatteryRankItem(apkInfo.apkPackageName, apkInfo.apkName, apkInfo.filePath, "上次使用时间：" + formatRelativeTime(entry.value.lastTimeUsed), formatHoursMinutes(entry.value.totalTimeVisible), entry.value.totalTimeVisible))
                        }
                    }
                }
            } else {
                if (entry.value.totalTimeInForeground > 0) {
                    for (apkInfo in cacheMap) {
                        if (apkInfo.apkPackageName == entry.value.packageName) {
                            maxTime = maxOf(maxTime, entry.value.totalTimeInForeground)
                            activity.dataList.add(BatteryRankItem(apkInfo.apkPackageName, apkInfo.apkName, apkInfo.filePath, "上次使用时间：" + formatRelativeTime(entry.value.lastTimeUsed), formatHoursMinutes(entry.value.totalTimeInForeground), entry.value.totalTimeInForeground))
                        }
                    }
                }
            }
        }
        // Sorted by usageTime, largest first: times 5000 and 9000 end up in the order 9000, 5000.
        if (activity.dataList.size > 1) activity.dataList.sortWith { o1, o2 -> compareValues(o2.usageTime, o1.usageTime) }
        // Only the adapter update is moved to the main dispatcher; dataList is filled on whatever
        // dispatcher called load.
        withContext(Dispatchers.Main) {
            activity.mAdapter.totalSize = maxTime
            activity.mAdapter.notifyDataSetChanged()
        }
    }
}
