/*
 * Runs one of two deferred tasks chosen by type, and other types do nothing. Type 0 is the
 * staggered-grid full-page check from LoadMoreHelper, which takes the layout manager first and the
 * helper second, the reverse of ForwardingRunnable. Type 1 loads a feed ad for a QQClearActivity
 * into the given FrameLayout.
 */
package app.adapter

import android.widget.FrameLayout
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ad.core.AdLoaders
import com.jallenia.clear.ui.activity.QQClearActivity

class PostRunnable(val type: Int, val first: Any, val second: Any) : Runnable {
    override fun run() {
        when (type) {
            0 -> (first as RecyclerView.LayoutManager).let { layoutManager ->
                (second as LoadMoreHelper).run {
                    val manager = layoutManager as StaggeredGridLayoutManager
                    var lastPosition = -1
                    val last = manager.spanCount
                    // The array has one slot per span, because the call fills in each span's last
                    // fully visible index.
                    IntArray(last).let {
                        manager.findLastCompletelyVisibleItemPositions(it)
                        // Starting from -1 picks the largest index across spans: [7, 9, 8] gives
                        // 9, and if every span reports -1, the result stays -1.
                        var max = lastPosition
                        for (value in it) {
                            if (value > max) {
                                max = value
                            }
                        }
                        lastPosition = max
                    }
                    adapter.itemCount
                }
            }
            1 -> {
                val activity = (first as QQClearActivity)
                AdLoaders.loadFeedAd(
                    activity, second as FrameLayout
                )
            }
        }
    }
}
