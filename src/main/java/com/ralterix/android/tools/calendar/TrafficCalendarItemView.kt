/*
 * Draws each day cell of a CalendarView month as a background bitmap with the day number over it.
 * Selected, current-month and other-month days each get their own text colour and bitmap. The
 * selection and scheme hooks draw nothing, so all drawing happens in `onDrawText`.
 */
package com.ralterix.android.tools.calendar

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.ralterix.android.tools.common.ext.getSp
import com.ralterix.android.tools.common.ext.toColor

class TrafficCalendarItemView(context: Context) : MonthView(context) {

    /**
     * Returns true without drawing anything.
     */
    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean = true

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {

    }

    override fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        if(null == canvas || null == calendar) return
        val text = calendar.day.toString()
        // The shared paint is reset to 12sp on every call, so size changes made elsewhere are
        // overwritten for all cells.
        mCurMonthTextPaint.textSize = 12.getSp()

        // Checked in the same order as the background below (selected, then calendar.isCurrentMonth, then the
        // rest), so text colour and bitmap always match.
        mCurMonthTextPaint.color = when {
            isSelected -> {
                "#FFFFFF".toColor()
            }
            calendar.isCurrentMonth -> {
                "#333333".toColor()
            }
            else -> {
                "#86AFFF".toColor()
            }
        }

        // The same baseline offset is added to both x and y, so the text anchor is offset equally
        // in both directions from the cell's corner.
        val baseLine = mTextBaseLine
        val cx = x + baseLine
        val cy = y + baseLine
        // The bitmap is decoded from resources on every cell draw.
        val bitmap = BitmapFactory.decodeResource(context.resources, when {
            isSelected -> {
                R.drawable.bg_traffic_calendar_item_select
            }
            calendar.isCurrentMonth -> {
                R.drawable.bg_traffic_calendar_item_normal
            }
            else -> {
                R.drawable.bg_traffic_calendar_item_other
            }
        })
        // Vertically the bitmap is centred. Horizontally the spare width is divided by 2.33, not
        // 2, which shifts it left. For example, a 100px cell with a 60px bitmap gets 40/2.33 ≈
        // 17.2px of left offset instead of 20.
        canvas.drawBitmap(bitmap, x + (mItemWidth - bitmap.width)/2.33f, y + (mItemHeight - bitmap.height)/2f, Paint())
        canvas.drawText(text, cx, cy, mCurMonthTextPaint)
    }


}
