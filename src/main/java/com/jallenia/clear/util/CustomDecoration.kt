/*
 * Gives every item the same fixed pixel offsets on each side, whatever its position, so the gap
 * between two neighbours is the sum of their facing offsets.
 */
package com.jallenia.clear.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomDecoration(val top: Int=0, val bottom: Int=0, val left: Int = 0, val right: Int = 0) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // These assignments replace whatever super set. With top = 5 and bottom = 5, rows end up
        // 10 px apart and the outer edges get 5 px.
        outRect.left = left
        outRect.right = right
        outRect.top = top
        outRect.bottom = bottom
    }
}
