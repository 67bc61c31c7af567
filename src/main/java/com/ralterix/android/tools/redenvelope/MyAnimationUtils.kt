package com.ralterix.android.tools.redenvelope

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import java.util.WeakHashMap

/** Looping animations of the coin dialogs' buttons and light rays. */
object MyAnimationUtils {

    private val running = WeakHashMap<View, Animator>()

    /** Pulses [view] between 100% and 110% size until [removeAnimation]. */
    @JvmStatic
    fun scaleAnimation(view: View?) {
        view ?: return
        removeAnimation(view)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        val set = AnimatorSet()
        set.playTogether(scaleX, scaleY)
        set.duration = 1000
        set.start()
        running[view] = set
    }

    /** Turns [view] round endlessly (the light behind a coin). */
    @JvmStatic
    fun remote(view: View?) {
        view ?: return
        removeAnimation(view)
        val rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        rotation.repeatCount = ValueAnimator.INFINITE
        rotation.interpolator = LinearInterpolator()
        rotation.duration = 4000
        rotation.start()
        running[view] = rotation
    }

    /** Ends an animation started here and puts [view] back to its normal size and angle. */
    @JvmStatic
    fun removeAnimation(view: View?) {
        view ?: return
        running.remove(view)?.cancel()
        view.scaleX = 1f
        view.scaleY = 1f
        view.rotation = 0f
    }
}
