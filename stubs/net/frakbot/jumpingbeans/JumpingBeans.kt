// Small working replacement for JumpingBeans (library not served): appends three dots to a
// TextView's text and shows them one after the other in a loop until stopJumping().
package net.frakbot.jumpingbeans

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.TextView

/**
 * Rewrites the TextView's text on every frame with zero to three dots after the text captured at
 * build, whereas the JumpingBeans library keeps its dots shown and makes them bounce.
 */
class JumpingBeans private constructor(
    private val textView: TextView,
    private val baseText: CharSequence,
    private val animator: ValueAnimator,
) {
    fun stopJumping() {
        animator.cancel()
        textView.text = baseText
    }

    class Builder(private val textView: TextView) {
        private var loopDuration = 1300
        private var dots = false

        fun appendJumpingDots(): Builder {
            dots = true
            return this
        }

        fun setLoopDuration(duration: Int): Builder {
            loopDuration = duration
            return this
        }

        fun build(): JumpingBeans {
            val base = textView.text
            val animator = ValueAnimator.ofInt(0, DOTS + 1).apply {
                duration = loopDuration.toLong()
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val shown = (it.animatedValue as Int).coerceAtMost(DOTS)
                    textView.text = if (dots) "$base${".".repeat(shown)}" else base
                }
            }
            animator.start()
            return JumpingBeans(textView, base, animator)
        }
    }

    companion object {
        private const val DOTS = 3

        @JvmStatic
        fun with(textView: TextView): Builder = Builder(textView)
    }
}
