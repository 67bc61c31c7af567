/*
 * Item decoration that gives each RecyclerView item the same fixed inset on every side, taken from
 * four private fields.
 */
package com.jallenia.clear.config

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

//自定义RecyclerView.ItemDecoration类
class CustomDecoration : RecyclerView.ItemDecoration() {

    private val left = 0
    private val right = 0
    private val top = 0
    private val bottom = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // All four insets are 0, so items get no extra spacing; change the fields to add margins.
        outRect.left = left
        outRect.right = right
        outRect.top = top
        outRect.bottom = bottom
    }
}
