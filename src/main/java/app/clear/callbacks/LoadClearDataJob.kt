/*
 * Reads the cached scan result stored under "CLEAR_KEY" on the IO dispatcher and adds up every
 * item's fileSize.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.StartFlowFunc2Activity
import format.FileSizeFormatter
import app.util.ObservableManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

object LoadClearDataJob {

    suspend fun run(activity: StartFlowFunc2Activity) {
        val fileDataList = coroutineScope {
            async(Dispatchers.IO) {
                // 直接返回缓存的扫描结果
                val list = ObservableManager.instance
                    .getCachedList("CLEAR_KEY")
                list
            }.await()
        }

        // 计算总大小
        var totalSizeL = 0L
        // An empty cached list leaves the total at 0.
        fileDataList.forEach { item -> totalSizeL += item.fileSize }
        val calSize = FileSizeFormatter.format(2, totalSizeL)
        // Integer division by 1024 * 1024 truncates, so a total of 3,000,000 gives 2.
        val realPercent = totalSizeL / (1024 * 1024)
    }
}
