/*
 * Runs the delayed full-page check that LoadMoreHelper posts for a LinearLayoutManager, with the
 * helper as target and the layout manager as argument. Any type other than 0 does nothing.
 */
package app.adapter

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.drm.DrmSessionEventListener

class ForwardingRunnable(val type: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as LoadMoreHelper).run {
                (argument as RecyclerView.LayoutManager).let { layoutManager ->
                    val manager = layoutManager as LinearLayoutManager
                    // Adding 1 turns the last fully visible index into a count. Index 9 gives 10,
                    // which matches an adapter with 10 items, so the list's end is fully on
                    // screen. If no item is fully visible, the call returns -1 and the sum is 0.
                    val lastPosition =
                        manager.findLastCompletelyVisibleItemPosition() + 1
                    if (lastPosition == adapter.itemCount) {
                        manager.findFirstCompletelyVisibleItemPosition()
                    }
                }
            }
        }
    }
}
