/*
 * Stores a finished scan result list and its size in the activity's resultCache and sizeByKey maps
 * under the given key, then asks the activity to update that item's displayed size.
 */
package app.clear.callbacks

import com.jallenia.clear.bean.FileBean
import java.util.concurrent.CopyOnWriteArrayList

class ResultCallback(
    private val activity: com.jallenia.clear.ui.activity.QQClearDepthActivity,
) : (String, CopyOnWriteArrayList<FileBean>, Long) -> Unit {

    override fun invoke(key: String, result: CopyOnWriteArrayList<FileBean>, itemSize: Long) {
        val depthActivity = activity
        depthActivity.resultCache[key] = result
        depthActivity.sizeByKey[key] = itemSize
        com.jallenia.clear.ui.activity.QQClearDepthActivity.updateItemSize(depthActivity, key, itemSize)
    }
}
