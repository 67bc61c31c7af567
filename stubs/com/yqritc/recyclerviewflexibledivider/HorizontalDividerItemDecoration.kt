// Small working replacement for recyclerview-flexibledivider (library not served): a horizontal
// line under each row of a vertical RecyclerView, with left and right margins.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerItemDecoration private constructor(
    private val colorProvider: ColorProvider,
    private val sizeProvider: SizeProvider,
    private val visibilityProvider: VisibilityProvider,
    private val marginProvider: MarginProvider,
) : FlexibleDividerDecoration() {

    interface MarginProvider {
        fun dividerLeftMargin(position: Int, parent: RecyclerView): Int
        fun dividerRightMargin(position: Int, parent: RecyclerView): Int
    }

    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || visibilityProvider.shouldHideDivider(position, parent)) return
        outRect.set(0, 0, 0, sizeProvider.dividerSize(position, parent))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // A divider is drawn under every row, including the last one. The
            // recyclerview-flexibledivider library leaves out the last row's divider unless
            // showLastDivider is set on its builder.
            if (position == RecyclerView.NO_POSITION || visibilityProvider.shouldHideDivider(position, parent)) continue
            val size = sizeProvider.dividerSize(position, parent)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            paint.color = colorProvider.dividerColor(position, parent)
            c.drawRect(
                (parent.paddingLeft + marginProvider.dividerLeftMargin(position, parent)).toFloat(),
                top.toFloat(),
                (parent.width - parent.paddingRight - marginProvider.dividerRightMargin(position, parent)).toFloat(),
                (top + size).toFloat(),
                paint,
            )
        }
    }

    class Builder(context: Context) {
        /**
         * With no colour given, this stub paints the line light gray. The library instead falls
         * back to the theme's list divider drawable.
         */
        private var colorProvider: ColorProvider = object : ColorProvider {
            override fun dividerColor(position: Int, parent: RecyclerView) = Color.LTGRAY
        }
        private var sizeProvider: SizeProvider = fixedSize((context.resources.displayMetrics.density).toInt().coerceAtLeast(1))
        private var visibilityProvider: VisibilityProvider = object : VisibilityProvider {
            override fun shouldHideDivider(position: Int, parent: RecyclerView) = false
        }
        private var marginProvider: MarginProvider = object : MarginProvider {
            override fun dividerLeftMargin(position: Int, parent: RecyclerView) = 0
            override fun dividerRightMargin(position: Int, parent: RecyclerView) = 0
        }

        fun colorProvider(provider: ColorProvider) = apply { colorProvider = provider }

        fun size(px: Int) = apply { sizeProvider = fixedSize(px) }

        fun sizeProvider(provider: SizeProvider) = apply { sizeProvider = provider }

        fun visibilityProvider(provider: VisibilityProvider) = apply { visibilityProvider = provider }

        fun marginProvider(provider: MarginProvider) = apply { marginProvider = provider }

        fun build() = HorizontalDividerItemDecoration(colorProvider, sizeProvider, visibilityProvider, marginProvider)

        private fun fixedSize(px: Int) = object : SizeProvider {
            override fun dividerSize(position: Int, parent: RecyclerView) = px
        }
    }
}
