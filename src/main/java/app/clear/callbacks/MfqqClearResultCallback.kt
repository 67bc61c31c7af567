package app.clear.callbacks

import com.jallenia.clear.ui.activity.MFQQClearActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stores a scan result and its size under the given key, then refreshes
 * the item shown for that key.
 */
class MfqqClearResultCallback(
    private val activity: MFQQClearActivity
) : ((String, CopyOnWriteArrayList<*>, Long) -> Unit) {

    override fun invoke(
        key: String,
        result: CopyOnWriteArrayList<*>,
        longValue: Long
    ) {
        // The cast changes only the static type: the same list instance is stored, so later
        // changes to that list show up under this key.
        activity.pendingItems[key] = result as CopyOnWriteArrayList<Any>
        activity.selectedSizes[key] = longValue
        MFQQClearActivity
            .updateItemView(activity, key, longValue, 1)
    }
}
