/*
 * Orders KeyCleanImage items by their time value, smallest time first.
 */
package app.clear.callbacks

import app.model.KeyCleanImage

class ItemKeyComparator : java.util.Comparator<KeyCleanImage> {
    override fun compare(o1: KeyCleanImage, o2: KeyCleanImage): Int {
        return compareValues(o1.time, o2.time)
    }
}
