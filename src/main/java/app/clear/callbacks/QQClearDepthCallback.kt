/*
 * Acts as a function object that receives scan results per key. It caches the file list and its
 * size on the activity under that key, then asks the activity to update that item's size. A
 * repeated key replaces the earlier entries.
 */
package app.clear.callbacks

import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import java.util.concurrent.CopyOnWriteArrayList

// 这是一个回调接口的实现，用于处理QQ清理深度的回调
class QQClearDepthCallback(private val activity: QQClearDepthActivity) :
    (String, CopyOnWriteArrayList<FileBean>, Long) -> Unit {
    override fun invoke(key: String, result: CopyOnWriteArrayList<FileBean>, size: Long) {
        activity.resultCache[key] = result
        activity.sizeByKey[key] = size
        QQClearDepthActivity.updateItemSize(activity, key, size)
    }
}
