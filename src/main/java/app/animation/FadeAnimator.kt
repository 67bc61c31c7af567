/*
 * Supplies a single linear 300 ms fade of a view's alpha from fully transparent to opaque.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimator : AnimatorFactory {
    private val startAlpha = 0.0f

    override fun createAnimators(view: View): Array<Animator> {
        // The animator is only built, not started. The caller must start it and decide when it
        // runs.
        val fadeAnim = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1.0f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        return arrayOf(fadeAnim)
    }
}
