package androidx.room

import android.view.View
import com.jallenia.clear.view.weight.SmoothCheckBox

class a_2(val a: Int, val b: Any) : Runnable {

    override fun run() {
        when (a) {
            1 -> (b as SmoothCheckBox).bounceAnimatorHide.start()
            else -> {
                // Any a other than 1 lands here, and b must be a View.
                val view = b as View
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start()
            }
        }
    }
}
