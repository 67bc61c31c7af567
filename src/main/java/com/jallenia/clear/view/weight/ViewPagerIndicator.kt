package com.jallenia.clear.view.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of pageCount dots under a ViewPager; the current page's dot is filled. With scrolled set,
 * the filled dot follows the swipe offset; otherwise it jumps when the page changes.
 */
class ViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var pageCount: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var scrolled: Boolean = false

    private var position = 0
    private var offset = 0f
    private val radius = 3f * resources.displayMetrics.density
    private val spacing = 8f * resources.displayMetrics.density
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x80, 0xFF, 0xFF, 0xFF) }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /** Moves the filled dot to position, plus offset of the way to the next one when scrolled is set. */
    fun move(position: Int, offset: Float) {
        this.position = position
        this.offset = if (scrolled) offset else 0f
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageCount > 0) (pageCount * 2 * radius + (pageCount - 1) * spacing).toInt() else 0
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount <= 0) return
        val step = 2 * radius + spacing
        val total = pageCount * 2 * radius + (pageCount - 1) * spacing
        val left = paddingLeft + (width - paddingLeft - paddingRight - total) / 2 + radius
        val cy = height / 2f
        for (i in 0 until pageCount) {
            canvas.drawCircle(left + i * step, cy, radius, normalPaint)
        }
        canvas.drawCircle(left + (position + offset) * step, cy, radius, selectedPaint)
    }
}
