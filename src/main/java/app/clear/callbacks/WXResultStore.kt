/*
 * Stores a key's list in cacheMap and its size in sizeMap, overwriting earlier entries, then has
 * the activity show the new size.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.WXClearDepthActivity
import java.util.concurrent.CopyOnWriteArrayList

class WXResultStore(private val activity: WXClearDepthActivity) : (String, CopyOnWriteArrayList<Any>, Long) -> Unit {
    override fun invoke(key: String, list: CopyOnWriteArrayList<Any>, size: Long) {
        activity.cacheMap[key] = list
        activity.sizeMap[key] = size
        activity.updateItemSize(size, key)
    }
}
