/*
 * Lets callers get the animators for a view without knowing which view properties they change.
 */
package app.animation

import android.animation.Animator
import android.view.View

interface AnimatorFactory {
    fun createAnimators(view: View): Array<Animator>
}
