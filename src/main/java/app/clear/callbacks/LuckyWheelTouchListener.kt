/*
 * Turns a touch on a view into a click on target. A down stores the start point in shared refs,
 * and an up within touchSlop of that point animates target's scale and performs its click.
 */
package app.clear.callbacks

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

internal class LuckyWheelTouchListener(
    private val downX: Ref.FloatRef,
    private val downY: Ref.FloatRef,
    private val touchSlop: Int,
    private val target: View,
    private val scale: Float
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            // Action codes 0, 1 and 3 are MotionEvent's down, up and cancel.
            0 -> {
                downX.element = event.x
                downY.element = event.y
            }
            1, 3 -> {
                // A release within the touch slop counts as a click.
                val movedSet =
                    Math.abs(event.x - downX.element) > touchSlop || Math.abs(event.y - downY.element) > touchSlop
                // A cancel never counts as a click.
                if (!movedSet && event.action == 1) {
                    target.animate().scaleX(scale).scaleY(scale).setDuration(100)
                        .withEndAction(androidx.room.a_2(2, target)).start()
                    target.performClick()
                }
            }
        }
        // Returning true consumes every event, moves included, so the touched view's own touch
        // handling does not run.
        return true
    }
}
