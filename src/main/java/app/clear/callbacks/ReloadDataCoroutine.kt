/*
 * Waits 800 ms, builds the location groups on the IO dispatcher, then rebuilds the adapter on
 * Main; reloadLocations already ends with its own reloadAdapter call.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.MainLocationListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 这个文件实现了协程逻辑，用于在后台线程加载图片位置数据，并更新UI中的列表
suspend fun MainLocationListActivity.reloadData() {
    delay(800)
    withContext(Dispatchers.IO) {
        reloadLocations()
    }
    // 更新适配器
    withContext(Dispatchers.Main) {
        reloadAdapter()
    }
}
