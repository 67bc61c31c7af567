// Small working replacement for the haibin CalendarView library (not served): one month at a
// time (a swipe left or right changes the month), tapping a day selects it, marked days from
// setSchemeDate get a dot.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    private val today = java.util.Calendar.getInstance()
    private var shownYear = today.get(java.util.Calendar.YEAR)
    private var shownMonth = today.get(java.util.Calendar.MONTH) + 1
    private var monthChangeListener: OnMonthChangeListener? = null

    /** The selected day (today at first). */
    var selectedCalendar: Calendar = day(shownYear, shownMonth, today.get(java.util.Calendar.DAY_OF_MONTH), true)
        private set

    /**
     * The grid is always this built-in month view, whatever the layout says; the library instead
     * creates the MonthView subclass named by its month_view attribute.
     */
    private val monthView = object : MonthView(context) {
        override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean {
            mSchemePaint.color = Color.parseColor("#3F7BFF")
            canvas?.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, minOf(mItemWidth, mItemHeight) / 2.5f, mSchemePaint)
            return true
        }

        override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
            mSchemePaint.color = Color.RED
            canvas?.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint)
        }

        override fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
            if (canvas == null || calendar == null) return
            mCurMonthTextPaint.color = when {
                isSelected -> Color.WHITE
                calendar.isCurrentMonth -> Color.parseColor("#333333")
                else -> Color.parseColor("#BBBBBB")
            }
            canvas.drawText(calendar.day.toString(), x + mItemWidth / 2f, y + mTextBaseLine, mCurMonthTextPaint)
        }
    }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null || abs(e2.x - e1.x) < abs(e2.y - e1.y)) return false
            showMonth(if (e2.x < e1.x) 1 else -1)
            return true
        }
    })

    init {
        // Only the month grid is added, with no week-day bar above it; the library shows a week
        // bar by default.
        addView(monthView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Tapping a grey day of a neighbouring month only selects it and the shown month stays;
        // the library moves to that month.
        monthView.onDayClick = { day ->
            selectedCalendar = day
            monthView.selected = day
            monthView.invalidate()
        }
        fillMonth()
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener) {
        monthChangeListener = listener
    }

    /** Marks the days of [map] (keyed by Calendar.toString()). */
    fun setSchemeDate(map: Map<String, Calendar>) {
        monthView.schemes = HashMap(map)
        monthView.invalidate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        gestures.onTouchEvent(ev)
        return false
    }

    private fun showMonth(step: Int) {
        val c = java.util.Calendar.getInstance()
        c.clear()
        c.set(shownYear, shownMonth - 1 + step, 1)
        shownYear = c.get(java.util.Calendar.YEAR)
        shownMonth = c.get(java.util.Calendar.MONTH) + 1
        fillMonth()
        monthChangeListener?.onMonthChange(shownYear, shownMonth)
    }

    private fun fillMonth() {
        val first = java.util.Calendar.getInstance()
        first.clear()
        first.set(shownYear, shownMonth - 1, 1)
        first.add(java.util.Calendar.DATE, -(first.get(java.util.Calendar.DAY_OF_WEEK) - 1))
        monthView.days = List(42) {
            val d = day(
                first.get(java.util.Calendar.YEAR),
                first.get(java.util.Calendar.MONTH) + 1,
                first.get(java.util.Calendar.DAY_OF_MONTH),
                first.get(java.util.Calendar.MONTH) + 1 == shownMonth,
            )
            first.add(java.util.Calendar.DATE, 1)
            d
        }
        monthView.selected = selectedCalendar
        monthView.invalidate()
    }

    private fun day(year: Int, month: Int, day: Int, currentMonth: Boolean) = Calendar().also {
        it.year = year
        it.month = month
        it.day = day
        it.isCurrentMonth = currentMonth
        it.isCurrentDay = year == today.get(java.util.Calendar.YEAR) &&
            month == today.get(java.util.Calendar.MONTH) + 1 &&
            day == today.get(java.util.Calendar.DAY_OF_MONTH)
    }
}
