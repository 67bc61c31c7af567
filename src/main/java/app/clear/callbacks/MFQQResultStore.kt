/*
 * Stores one module's result list and size under its key, replacing earlier values, then has the
 * activity redraw that module's item.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.MFQQClearActivity
import java.util.concurrent.CopyOnWriteArrayList

class MFQQResultStore(private val activity: MFQQClearActivity) :
    (String, CopyOnWriteArrayList<Any>, Long) -> Unit {

    override fun invoke(key: String, list: CopyOnWriteArrayList<Any>, size: Long) {

        // 处理每个模块的清理结果
        activity.pendingItems[key] = list
        activity.selectedSizes[key] = size
        MFQQClearActivity.updateItemView(activity, key, size, 1)
    }
}
