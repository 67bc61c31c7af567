/*
 * Tells mAdapter that position albums.size changed, the slot right after the last album, such as
 * position 3 for three albums.
 */
package app.clear.handlers

import com.jallenia.clear.ui.fragment.RecommendedCleaningAlbumFragment

/** Refresh view (called from RecommendedCleaningAlbumFragment.waitingForDataReady) */
class RecommendedAlbumRefreshTask(private val fragment: RecommendedCleaningAlbumFragment) {
    fun run() {
        val newPosition = fragment.albums.size
        fragment.mAdapter.notifyItemChanged(newPosition)
    }
}
