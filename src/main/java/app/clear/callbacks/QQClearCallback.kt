/*
 * Stores one key's scan result, saving its items and total size in per-key maps, then refreshes
 * that key's clear item with state 1.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.QQClearActivity
import java.util.concurrent.CopyOnWriteArrayList

class QQClearCallback(private val activity: QQClearActivity) : (String, CopyOnWriteArrayList<Any>, Long) -> Unit {
    override fun invoke(key: String, result: CopyOnWriteArrayList<Any>, totalSize: Long) {
        activity.pendingItemsByKey[key] = result
        activity.sizeByKey[key] = totalSize
        QQClearActivity.updateClearItem(activity, key, totalSize, 1)
    }
}
