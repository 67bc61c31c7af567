package views

import android.view.View

/** Visibility shortcuts for views. */
object ViewVisibility {
    /** Removes the view from the layout (GONE). */
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
