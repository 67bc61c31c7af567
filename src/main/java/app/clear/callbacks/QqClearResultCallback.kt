package app.clear.callbacks

import com.jallenia.clear.ui.activity.QQClearActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stores a scan result and its size under the given key, then refreshes
 * the item shown for that key.
 */
class QqClearResultCallback(
    private val activity: QQClearActivity
) : ((String, CopyOnWriteArrayList<*>, Long) -> Unit) {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        key: String,
        result: CopyOnWriteArrayList<*>,
        longValue: Long
    ) {
        // The cast changes only the static type: the same list instance is stored, so later
        // changes to that list show up under this key.
        activity.pendingItemsByKey[key] = result as CopyOnWriteArrayList<Any>
        activity.sizeByKey[key] = longValue
        QQClearActivity
            .updateClearItem(activity, key, longValue, 1)
    }
}
