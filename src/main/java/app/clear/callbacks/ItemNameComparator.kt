/*
 * Orders KeyCleanImage items newest first by time; both items must be non-null.
 */
package app.clear.callbacks

import app.model.KeyCleanImage

// 按 time 倒序排序
class ItemNameComparator : Comparator<KeyCleanImage?> {
    override fun compare(lhs: KeyCleanImage?, rhs: KeyCleanImage?): Int {
        return compareValues(rhs!!.time, lhs!!.time)
    }
}
