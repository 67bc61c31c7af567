package com.ralterix.android.tools.redenvelope

import android.graphics.RectF

/** One falling packet of [RedPacketRainView]: its position, size, fall speed (px/s) and tilt. */
class RedPacket(
    var x: Float,
    var y: Float,
    val width: Float,
    val height: Float,
    val speed: Float,
    val rotation: Float
) {
    fun contains(px: Float, py: Float): Boolean =
        RectF(x, y, x + width, y + height).apply { inset(-width / 4, -height / 4) }.contains(px, py)
}
