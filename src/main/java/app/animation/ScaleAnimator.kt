/*
 * Supplies two 300 ms decelerating animators that grow a view from half size to full size, one
 * animator for each axis.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimator : AnimatorFactory {
    private val startScale = 0.5f

    override fun createAnimators(view: View): Array<Animator> {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1.0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1.0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        // The two animators are independent. The caller must start both together, for example in
        // an AnimatorSet, to keep scaleX and scaleY in step.
        return arrayOf(scaleX, scaleY)
    }
}
