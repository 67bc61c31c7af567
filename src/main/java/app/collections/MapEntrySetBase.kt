package app.collections

/**
 * Base of a map's entry set view: membership and removal are answered
 * by the backing map of [MapEntrySet].
 */
internal abstract class MapEntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    final override fun contains(element: E): Boolean {
        // The cast assumes this set is always a MapEntrySet.
        return (this as MapEntrySet<K, V>).map.containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        val entry: Map.Entry<K, V> = element
        val map = (this as MapEntrySet<K, V>).map
        // The mutability check runs before the lookup, so a read-only map rejects even a remove
        // that would match nothing.
        map.checkIsMutable()
        val index = map.findKey(entry.key)
        if (index < 0) return false
        // The entry is removed only when the key is present and its value is equal to the entry's
        // value.
        if (map.values!![index] != entry.value) return false
        map.removeAt(index)
        return true
    }
}
