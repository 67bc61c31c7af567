// Small working replacement for the haibin CalendarView library (not served): draws the six weeks
// of a month in a grid; subclasses draw each day cell.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

abstract class MonthView(context: Context) : View(context) {
    protected val mCurMonthTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
        textSize = 14 * context.resources.displayMetrics.scaledDensity
    }
    protected val mSchemePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    protected var mItemWidth: Int = 0
    protected var mItemHeight: Int = (48 * context.resources.displayMetrics.density).toInt()
    protected var mTextBaseLine: Float = 0f

    internal var days: List<Calendar> = emptyList()
    internal var schemes: Map<String, Calendar> = emptyMap()
    internal var selected: Calendar? = null
    internal var onDayClick: ((Calendar) -> Unit)? = null

    /** Draws the selected background; true lets the scheme and text be drawn over it. */
    protected abstract fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean

    protected abstract fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int)

    protected abstract fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * 6, MeasureSpec.EXACTLY))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mItemWidth = width / 7
        val metrics = mCurMonthTextPaint.fontMetrics
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f
        days.forEachIndexed { i, day ->
            val x = (i % 7) * mItemWidth
            val y = (i / 7) * mItemHeight
            val scheme = schemes[day.toString()]
            if (scheme != null) day.scheme = scheme.scheme
            val isSelected = day == selected
            // If onDrawSelected returns false, the day's text is skipped too. The library always
            // calls onDrawText, and the result only decides whether the scheme is drawn.
            val drawRest = !isSelected || onDrawSelected(canvas, day, x, y, scheme != null)
            if (drawRest) {
                if (scheme != null) onDrawScheme(canvas, day, x, y)
                onDrawText(canvas, day, x, y, scheme != null, isSelected)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && mItemWidth > 0) {
            val index = (event.y.toInt() / mItemHeight) * 7 + (event.x.toInt() / mItemWidth).coerceAtMost(6)
            days.getOrNull(index)?.let { onDayClick?.invoke(it) }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
