package anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/** Attention animations for tiles. */
object AnimHelper {
    /** Makes the view pulse (grow to 110% and back) over and over. */
    fun show(view: View) {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
        ).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}

/** Makes the view wiggle (a small rotation left and right) over and over. */
fun View.startShakeAnimation() {
    ObjectAnimator.ofFloat(this, View.ROTATION, 0f, -8f, 8f, -8f, 8f, 0f).apply {
        duration = 800L
        repeatCount = ValueAnimator.INFINITE
        startDelay = 0L
        start()
    }
}
