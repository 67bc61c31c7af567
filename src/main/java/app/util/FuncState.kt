/*
 * Tracks function completion flags in memory, persists the flags of IDs 10001 to 10005 to
 * CacheStore, holds preloaded lists, and checks whether the stored last start time falls today.
 */
package app.util

import com.jallenia.clear.bean.FileBean

import cache.CacheStore
import java.util.TimeZone

object FuncState {

    /**
     * Recording an existing ID again updates its value but keeps its original insertion position.
     */
    val stateMap = LinkedHashMap<Int, Boolean>()

    /** Preloaded by StartFlowFunc2Activity: installed apps and running packages to speed up. */
    var cachedAppInfoList: List<FileBean>? = null
    var cachedAccelerateApps: List<String>? = null

    fun recordFunctionState(funcID: Int, completed: Boolean) {
        stateMap[funcID] = completed
        when (funcID) {
            10001 -> CacheStore.put("Func1CompleteState",completed)
            10002 -> CacheStore.put("Func2CompleteState",completed)
            10003 -> CacheStore.put("Func3CompleteState",completed)
            10004 -> CacheStore.put("Func4CompleteState",completed)
            10005 -> CacheStore.put("Func5CompleteState",completed)
        }
    }

    /**
     * 判断上次启动时间是否在今天（以0点为界）
     */
    fun wasStartedToday(): Boolean {

        val lastStartTime = CacheStore.get("LastStartTime", 0L) as Long

        val now = System.currentTimeMillis()
        // Subtracts the milliseconds already past local midnight: with an offset of +8h at local
        // 10:00, the remainder is 36,000,000, which leaves local midnight as an epoch timestamp.
        val todayZeroHour = now - ((now + TimeZone.getDefault().getOffset(now)) % 86400000L)  //计算出的本地0点时间戳

        return lastStartTime >= todayZeroHour && lastStartTime < (todayZeroHour + 86400000L)
    }


}
