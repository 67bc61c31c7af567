package app.feedback

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/**
 * Screen metrics used by the ad views.
 */
object ScreenUtil {

    val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /** Height of the status bar in px, or 0 when the system does not give one. */
    fun statusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    /** Lets a view take the full width of its container. */
    fun fitToScreen(view: View) {
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
