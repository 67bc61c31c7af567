// Small working replacement for the ncalendar library (not served): a month of day cells made by a
// CalendarAdapter (six rows of seven); a tap selects a day, a swipe left or right changes the month.
package com.necer.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import com.necer.enumeration.DateChangeBehavior
import com.necer.listener.OnCalendarChangedListener
import com.necer.painter.CalendarAdapter
import java.time.LocalDate
import kotlin.math.abs

abstract class BaseCalendar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var adapter: CalendarAdapter? = null
    private var listener: OnCalendarChangedListener? = null
    private val today = LocalDate.now()
    private var firstOfMonth: LocalDate = today.withDayOfMonth(1)
    private var selected: LocalDate = today

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null || abs(e2.x - e1.x) < abs(e2.y - e1.y)) return false
            firstOfMonth = firstOfMonth.plusMonths(if (e2.x < e1.x) 1 else -1)
            selected = firstOfMonth
            fill(DateChangeBehavior.PAGE)
            return true
        }
    })

    init {
        orientation = VERTICAL
    }

    fun setCalendarAdapter(calendarAdapter: CalendarAdapter?) {
        adapter = calendarAdapter
        fill(DateChangeBehavior.INITIALIZE)
    }

    fun setOnCalendarChangedListener(onCalendarChangedListener: OnCalendarChangedListener) {
        listener = onCalendarChangedListener
    }

    /** Draws the shown month again from the adapter's current data. */
    fun notifyCalendar() = fill(DateChangeBehavior.API)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        gestures.onTouchEvent(ev)
        return false
    }

    private fun fill(behavior: DateChangeBehavior) {
        removeAllViews()
        val cellAdapter = adapter ?: return
        var day = firstOfMonth.minusDays((firstOfMonth.dayOfWeek.value % 7).toLong())
        repeat(6) {
            val row = LinearLayout(context)
            for (i in 0 until 7) {
                val date = day
                val cell = cellAdapter.getCalendarItemView(context)
                val selectedList = listOf(selected)
                when {
                    date == today -> cellAdapter.onBindToadayView(cell, date, selectedList)
                    date.month == firstOfMonth.month -> cellAdapter.onBindCurrentMonthOrWeekView(cell, date, selectedList)
                    else -> cellAdapter.onBindLastOrNextMonthView(cell, date, selectedList)
                }
                cell.setOnClickListener {
                    selected = date
                    if (date.month != firstOfMonth.month) firstOfMonth = date.withDayOfMonth(1)
                    fill(DateChangeBehavior.CLICK)
                }
                row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                day = day.plusDays(1)
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        // The first page is announced once the calendar is set up, to a listener set after the adapter too.
        if (behavior == DateChangeBehavior.INITIALIZE) post { listener?.onCalendarChange(this, firstOfMonth.year, firstOfMonth.monthValue, selected, behavior) }
        else listener?.onCalendarChange(this, firstOfMonth.year, firstOfMonth.monthValue, selected, behavior)
    }
}
