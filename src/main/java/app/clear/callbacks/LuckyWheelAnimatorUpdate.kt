/*
 * Drives the lucky wheel's spin from the animator's play time. It stores the rotation, measured in
 * turns, on the activity and sets the wheel image to that value times 360 degrees.
 */
package app.clear.callbacks

import android.animation.ValueAnimator
import com.jallenia.clear.ui.activity.LuckyWheelActivity
import kotlin.math.sin

internal class LuckyWheelAnimatorUpdate(private val activity: LuckyWheelActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val elapsed = animation.getCurrentPlayTime()
        var nextRotation = -1f
        // Speeds up, spins at constant speed, then eases out towards the target angle.
        if (elapsed in 0..3500) {
            // At 3500 ms the ratio is 1 and sin(pi/2) is 1, so this phase ends at 6 turns, where
            // the next one starts and climbs to 13.
            val ratio = elapsed / 3500f
            nextRotation = (sin(Math.PI * ratio / 2) * 6 * ratio).toFloat()
        } else if (elapsed in 3501..7000) {
            nextRotation = 6f + 7f * ((elapsed - 3500).toFloat() / 3500)
        } else if (elapsed in 7001..10500) {
            // At 7001 ms the sine term is about sin(pi) = 0, giving 13 turns. At 10500 ms it is 1,
            // giving 18 plus targetAngle.
            val remaining = (10500 - elapsed).toFloat()
            val angleOffset = 5 + activity.targetAngle - remaining / 1000f
            nextRotation = (13f + sin(Math.PI * remaining / 3500f / 2 + Math.PI / 2) * angleOffset).toFloat()
        }
        // Outside 0..10500 ms, and at time 0, the value stays at or below zero and the wheel is
        // not moved.
        if (nextRotation > 0f) {
            activity.rotation = nextRotation
            activity.getBinding().ivWheel.rotation = nextRotation * 360f
        }
    }
}
