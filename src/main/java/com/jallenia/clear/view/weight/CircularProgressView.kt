/*
 * Draws a progress ring. The progress setter clamps the value and calls invalidate, and onDraw
 * fits a square ring into the padded area, painting the full grey track first and then the blue
 * arc over it. updateProgress goes through the same setter.
 */
package com.jallenia.clear.view.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring that shows [progress] (0 to 100) as an arc drawn clockwise from the top over a grey track.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Both paints share this width, so the arc lies exactly over the track.
     */
    private val strokeWidthPx = 8f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.parseColor("#FFE5E5E5")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF2367FF")
    }
    private val oval = RectF()

    var progress: Int = 0
        set(value) {
            // Values out of range are clamped, so 150 draws a full ring and -5 draws none.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    fun updateProgress(value: Int) {
        progress = value
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        if (size <= 0) return
        val half = strokeWidthPx / 2
        // When the padded area is not square, this centres the square in the longer direction.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        // The oval is inset by half the stroke so that the stroke stays inside the view. For
        // example, in a 100 px square with a 16 px stroke (8dp at density 2), the oval runs from 8
        // to 92.
        oval.set(left + half, top + half, left + size - half, top + size - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // The sweep is 360 * progress / 100, so a progress of 25 draws a 90 degree arc from the
        // top to the three o'clock point.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, progressPaint)
    }
}
