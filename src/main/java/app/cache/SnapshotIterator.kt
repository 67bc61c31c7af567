/*
 * Iterates over the snapshots of a DiskLruCache's entries. hasNext does the work: under the cache
 * lock it walks a copy of the entries and keeps the first non-null snapshot. next hands that
 * snapshot out and clears it. remove deletes the key of the last snapshot returned, so it needs a
 * preceding next.
 */
package app.cache

import java.io.IOException
import java.util.NoSuchElementException

internal class SnapshotIterator(
    private val cache: DiskLruCache,
) : MutableIterator<DiskLruCache.Snapshot> {

    /**
     * Copying the values at construction keeps iteration independent of later changes to
     * lruEntries; entries added afterwards are not visited.
     */
    private val entryIterator = ArrayList(cache.lruEntries.values).iterator()
    private var nextSnapshot: DiskLruCache.Snapshot? = null
    private var currentSnapshot: DiskLruCache.Snapshot? = null

    override fun hasNext(): Boolean {
        // A prefetched snapshot is returned without locking, so repeated hasNext calls yield the
        // same element.
        if (nextSnapshot != null) return true
        synchronized(cache) {
            if (cache.closed) return false

            while (entryIterator.hasNext()) {
                // Entries whose snapshot() is null are skipped, and the loop moves on to the next
                // entry.
                entryIterator.next()?.snapshot()?.let { snapshot ->
                    nextSnapshot = snapshot
                    return true
                }
            }
        }
        return false
    }

    override fun next(): DiskLruCache.Snapshot {
        if (!hasNext()) throw NoSuchElementException()
        currentSnapshot = nextSnapshot
        nextSnapshot = null
        // Not null here, because hasNext returning true leaves nextSnapshot set.
        return currentSnapshot!!
    }

    override fun remove() {
        val snapshot: DiskLruCache.Snapshot =
            checkNotNull(currentSnapshot) { "remove() before next()" }
        try {
            cache.remove(snapshot.key)
        } catch (_: IOException) {
        } finally {
            // Clearing in finally makes a second remove without an intervening next fail the
            // check, even when the removal threw.
            currentSnapshot = null
        }
    }
}
