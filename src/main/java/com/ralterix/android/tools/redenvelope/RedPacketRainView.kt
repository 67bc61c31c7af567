/*
 * Runs a red-packet rain drawn on a canvas. startRain drives step from an endlessly repeating
 * ValueAnimator. Each step adds a packet every 250 ms at a random x just above the top edge, moves
 * every packet by its speed times the wall-clock time elapsed, and drops packets that fall below
 * the view. onDraw paints each packet tilted about its centre. A tap removes the topmost packet
 * under the finger, then tells the listener. stopRainNow, also called on detach, cancels the
 * animator and empties the list.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.random.Random

/**
 * Red packets fall from the top while the rain runs; a tap on a packet removes it and reports it
 * to the [OnRedPacketClickListener] with the tap position.
 */
class RedPacketRainView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnRedPacketClickListener {
        fun onRedPacketClick(clickedRedPacket: RedPacket?, x: Float, y: Float)
    }

    private val density = resources.displayMetrics.density
    private val packets = mutableListOf<RedPacket>()
    private val packetPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E8302E") }
    private val sealPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFD34E") }
    private val rect = RectF()
    private var listener: OnRedPacketClickListener? = null
    private var animator: ValueAnimator? = null
    private var lastFrame = 0L
    /**
     * Milliseconds since the last spawn. startRain sets it to the interval, so the very first
     * frame already spawns a packet.
     */
    private var sinceLastPacket = 0L

    fun setOnRedPacketClickListener(listener: OnRedPacketClickListener?) {
        this.listener = listener
    }

    fun startRain() {
        stopRainNow()
        // Seeds the frame clock; otherwise the first elapsed value would be the whole time since
        // the epoch.
        lastFrame = System.currentTimeMillis()
        sinceLastPacket = SPAWN_INTERVAL_MS
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            // step ignores the animated value and reads the wall clock, so the animator serves
            // only as a per-frame tick that never ends.
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { step() }
            start()
        }
    }

    /** Stops the rain and clears the packets still falling. */
    fun stopRainNow() {
        animator?.cancel()
        animator = null
        packets.clear()
        invalidate()
    }

    private fun step() {
        val now = System.currentTimeMillis()
        val elapsed = now - lastFrame
        lastFrame = now
        sinceLastPacket += elapsed
        // width > 0 skips spawning before layout. The counter keeps growing meanwhile, so the
        // first frame after layout spawns at once.
        if (sinceLastPacket >= SPAWN_INTERVAL_MS && width > 0) {
            sinceLastPacket = 0
            val w = 48 * density
            val h = 64 * density
            // Worked example at density 2: a packet is 96×128 px and starts fully above the top (y
            // = -h). It falls at 440 to 958 px/s and tilts between −20° and 20°.
            packets.add(
                RedPacket(
                    Random.nextFloat() * (width - w).coerceAtLeast(0f), -h, w, h,
                    (220 + Random.nextInt(260)) * density, Random.nextInt(-20, 21).toFloat()
                )
            )
        }
        val iterator = packets.iterator()
        while (iterator.hasNext()) {
            val packet = iterator.next()
            // Distance scales with the real time elapsed, so the speed holds at any frame rate: at
            // 600 px/s, a 16 ms frame moves a packet 9.6 px.
            packet.y += packet.speed * elapsed / 1000f
            // A packet is removed only once its top edge passes the bottom, so it stays drawn
            // until fully out of view.
            if (packet.y > height) iterator.remove()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (packet in packets) {
            canvas.save()
            canvas.rotate(packet.rotation, packet.x + packet.width / 2, packet.y + packet.height / 2)
            rect.set(packet.x, packet.y, packet.x + packet.width, packet.y + packet.height)
            canvas.drawRoundRect(rect, 6 * density, 6 * density, packetPaint)
            canvas.drawCircle(packet.x + packet.width / 2, packet.y + packet.height * 0.4f, packet.width / 5, sealPaint)
            canvas.restore()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // lastOrNull takes the packet drawn last, which is the one on top. The hit box is the
            // unrotated rectangle grown on each side by a quarter of the packet's size.
            val hit = packets.lastOrNull { it.contains(event.x, event.y) }
            if (hit != null) {
                packets.remove(hit)
                invalidate()
                listener?.onRedPacketClick(hit, event.x, event.y)
                performClick()
            }
            // Every ACTION_DOWN is consumed, whether or not it hits a packet.
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDetachedFromWindow() {
        stopRainNow()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val SPAWN_INTERVAL_MS = 250L
    }
}
