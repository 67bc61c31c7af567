/*
 * Adds spacing to grid cells of a VideoAdAdapter: each WallpaperItem gets a bottom gap and,
 * outside the first column, an equal left gap. Set spacing, spanCount and adapter before layout,
 * or no offsets are applied.
 */
package com.jallenia.clear.ui.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.model.WallpaperItem

open class SpaceItemVideoAdDecoration : RecyclerView.ItemDecoration() {
    var spacing:Int = 0
    var spanCount:Int = 0

    var adapter:VideoAdAdapter?=null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        adapter?.let {adapter ->
            val itemIndex = parent.getChildLayoutPosition(view)
            // Looks up the item at the view's layout position, so the adapter's list must match
            // what the RecyclerView has been notified of.
            val item = adapter.items[itemIndex]
            if (item is WallpaperItem) {
                // The column comes from the item's own position field, not the list index. With
                // spanCount 3, positions 0, 3 and 6 get left 0 and the others get spacing. A
                // spanCount of 0 throws on the modulo.
                val position:Int = item.position
                outRect.bottom = spacing
                val bottomSpace = outRect.bottom
                // 每行第一项左侧不留间距，其余项左侧留出与底部相同的间距
                if (position % spanCount != 0) {
                    outRect.left = bottomSpace
                } else {
                    outRect.left = 0
                }
            }
        }

    }
}
