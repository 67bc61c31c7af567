/*
 * A click flips checked, resets animationProgress to 0 and restarts the shared progress animator.
 * Over 250 ms, that animator moves animationProgress to 1 and invalidates on each frame. onDraw
 * combines checked, animationProgress and tickDrawn to draw the fill, border and tick, while the
 * bounce animator scales the view at the same time. The listener is called right after the
 * animations start, before they finish.
 */
package com.jallenia.clear.view.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Round check box of the agreement dialog. A tap flips [checked] with a fill-and-tick animation,
 * then tells the listener: onCheckedChanged with the new state, then onClicked.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
        fun onClicked()
    }

    /**
     * The property has no custom setter, so assigning it directly does not animate or redraw. Only
     * the click handler does both.
     */
    var checked: Boolean = false

    /** Whether the tick is fully drawn (the check animation has ended). */
    var tickDrawn: Boolean = false

    /** 0 to 1: how far the current check or uncheck animation has gone. */
    var animationProgress: Float = 1f

    /**
     * Both callbacks are skipped when this is null.
     */
    var checkedChangeListener: OnCheckedChangeListener? = null

    private val density = resources.displayMetrics.density
    private val checkedColor = Color.parseColor("#FF2367FF")
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        color = Color.parseColor("#FFBBBBBB")
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = checkedColor
    }
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.WHITE
    }
    private val tickPath = Path()

    /** Shrinks the box a little and back after a tap. */
    val bounceAnimatorHide: ValueAnimator = ValueAnimator.ofFloat(1f, 0.85f, 1f).apply {
        duration = 200L
        addUpdateListener {
            val scale = it.animatedValue as Float
            scaleX = scale
            scaleY = scale
        }
    }

    private val progressAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 250L
        addUpdateListener {
            animationProgress = it.animatedValue as Float
            // tickDrawn becomes true only on the last frame of a check animation. An uncheck
            // animation leaves it false.
            if (checked && animationProgress >= 1f) tickDrawn = true
            invalidate()
        }
    }

    init {
        isClickable = true
        setOnClickListener {
            // Clearing this first hides the tick until the new check animation passes its halfway
            // point.
            tickDrawn = false
            checked = !checked
            animationProgress = 0f
            if (checked) startCheckedAnimation() else startUncheckedAnimation()
            bounceAnimatorHide.start()
            checkedChangeListener?.onCheckedChanged(checked)
            checkedChangeListener?.onClicked()
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }

    /**
     * The check and uncheck methods restart the same animator. onDraw reads checked to decide
     * which way to draw, so checked must already hold its new value when they are called. Cancel
     * first, so that a tap during a running animation starts again from 0.
     */
    fun startCheckedAnimation() {
        progressAnimator.cancel()
        progressAnimator.start()
    }

    fun startUncheckedAnimation() {
        progressAnimator.cancel()
        progressAnimator.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default size is 20dp, which resolveSize caps under an AT_MOST spec and replaces
        // under an EXACTLY spec. At density 3 the default is 60 px.
        val default = (20 * density).toInt()
        setMeasuredDimension(
            resolveSize(default, widthMeasureSpec),
            resolveSize(default, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The radius is inset by the full stroke width, so a 60 px view with a 4.5 px border gives
        // a radius of 25.5.
        val radius = minOf(width, height) / 2f - borderPaint.strokeWidth
        if (radius <= 0f) return
        // Checked: the fill grows with the animation; unchecked: it shrinks away.
        val fill = if (checked) animationProgress else 1f - animationProgress
        // At animationProgress 0.3, a check draws the fill at 0.3 of the radius, and an uncheck
        // draws it at 0.7, shrinking towards zero.
        if (fill > 0f && (checked || animationProgress < 1f)) {
            canvas.drawCircle(cx, cy, radius * fill, fillPaint)
        }
        canvas.drawCircle(cx, cy, radius, borderPaint)
        // The tick appears once a check animation is past its halfway point, and stays after that
        // through tickDrawn.
        if (checked && (tickDrawn || animationProgress > 0.5f)) {
            tickPath.reset()
            // The tick points scale with the radius. The tick runs from left of centre down to
            // just below the centre, then up to the upper right.
            tickPath.moveTo(cx - radius * 0.45f, cy)
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f)
            tickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.3f)
            canvas.drawPath(tickPath, tickPaint)
        }
    }
}
