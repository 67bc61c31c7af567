/*
 * startRipple records a start time and posts the frame runnable. While rippling is true, each
 * invalidate schedules the next frame FRAME_MS later. stopAnim or detaching from the window clears
 * the flag and removes the pending frame, which ends the loop. dispatchDraw works out the rings
 * from the elapsed time alone and draws them before the children, so the rings appear behind them.
 */
package com.jallenia.clear.view.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container behind a start button that draws rings spreading from its centre once startRipple is
 * called. Each frame is redrawn through ActionRunnable(0, this).
 */
class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var startTime = 0L
    var rippling = false
    private val frame = ActionRunnable(0, this)

    init {
        setWillNotDraw(false)
    }

    fun startRipple() {
        // A second call while the rings are running is ignored. This keeps startTime unchanged and
        // posts no extra frame.
        if (rippling) return
        rippling = true
        startTime = System.currentTimeMillis()
        post(frame)
    }

    /** True while the rings are drawn; setting false stops them, true starts them. */
    var isRunning: Boolean
        get() = rippling
        set(value) = if (value) startRipple() else stopAnim()

    fun stopAnim() {
        rippling = false
        removeCallbacks(frame)
        invalidate()
    }

    fun pause() = stopAnim()

    override fun invalidate() {
        super.invalidate()
        if (rippling) {
            // Removing the callback before posting keeps at most one frame pending, however often
            // invalidate is called.
            removeCallbacks(frame)
            postDelayed(frame, FRAME_MS)
        }
    }

    override fun onDetachedFromWindow() {
        rippling = false
        removeCallbacks(frame)
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (rippling && width > 0 && height > 0) {
            val maxRadius = Math.hypot(width / 2.0, height / 2.0).toFloat()
            val elapsed = System.currentTimeMillis() - startTime
            for (ring in 0 until RINGS) {
                // The rings are offset by a third of the period each. At elapsed 0 they sit at 0,
                // 500/1500 = 0.33 and 0.67. Each ring grows to maxRadius, which is the
                // half-diagonal so the rings reach the corners, and then starts again from the
                // centre.
                val progress = ((elapsed + ring * PERIOD_MS / RINGS) % PERIOD_MS) / PERIOD_MS.toFloat()
                // Alpha fades from 90 at the centre to 0 at the outer edge.
                paint.alpha = ((1f - progress) * 90).toInt()
                canvas.drawCircle(width / 2f, height / 2f, maxRadius * progress, paint)
            }
        }
        // Calling super last draws the children on top of the rings.
        super.dispatchDraw(canvas)
    }

    private companion object {
        const val FRAME_MS = 16L
        const val PERIOD_MS = 1500L
        const val RINGS = 3
    }
}
