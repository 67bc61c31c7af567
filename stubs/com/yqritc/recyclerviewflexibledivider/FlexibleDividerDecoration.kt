// Small working replacement for recyclerview-flexibledivider (library not served): a divider line
// drawn between the rows of a RecyclerView, its colour, size and visibility given by providers.
package com.yqritc.recyclerviewflexibledivider

import androidx.recyclerview.widget.RecyclerView

abstract class FlexibleDividerDecoration : RecyclerView.ItemDecoration() {
    interface ColorProvider {
        fun dividerColor(position: Int, parent: RecyclerView): Int
    }

    interface SizeProvider {
        fun dividerSize(position: Int, parent: RecyclerView): Int
    }

    interface VisibilityProvider {
        fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean
    }
}
