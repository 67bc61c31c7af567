/*
 * Toggles select-all for one video page. It flips the clicked view's selected state and copies it
 * onto every file of that page. It then refreshes the page's list adapter, sets pageSelections to
 * the full list or an empty one, and updates the delete button.
 */
package app.adapter.listener

import android.view.View
import android.view.ViewGroup
import com.jallenia.clear.adapter.VideoAdapter
import com.jallenia.clear.adapter.VideoPageAdapter

class VideoItemClickListener2(
    private val position: Int,
    private val view: View?,
    private val container: ViewGroup,
    private val adapter: VideoPageAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val files = adapter.pageFiles[position]
        if (files.size > 0) {
            v!!.isSelected = !v.isSelected
            for (file in files) {
                file.isSelect = v.isSelected
            }
            try {
                // With exactly two page adapters the page index picks its own adapter; otherwise
                // the first is refreshed. Any failure in the cast or lookup is swallowed, so the
                // selection below is still recorded.
                if (adapter.pageAdapters.size == 2) {
                    (adapter.pageAdapters[position] as VideoAdapter).notifyDataSetChanged()
                } else {
                    (adapter.pageAdapters[0] as VideoAdapter).notifyDataSetChanged()
                }
            } catch (e: Throwable) {
                // ignore
            }

            // When selected, this stores the same list object as pageFiles, not a copy.
            adapter.pageSelections[position] =
                if (v.isSelected) files else ArrayList()
            adapter.updateDeleteButton(container.context, view!!, position)
        }
    }
}
