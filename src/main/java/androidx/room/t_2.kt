/*
 * Runnable that, for every a, treats b as an AppCheckerActivity and switches its screen to the
 * finished state. The Lottie animation is paused and given a finish icon, tipText is made visible,
 * and tipSecondText gets a fixed string.
 */
package androidx.room

import android.view.View
import com.jallenia.clear.ui.activity.AppCheckerActivity

class t_2(val a: Int, val b: Any) : Runnable {

    override fun run() {
        when (a) {
            else -> {
                val appCheckerActivity = b as AppCheckerActivity
                appCheckerActivity.binding.lottieView.pauseAnimation()
                appCheckerActivity.binding.lottieView.setImageResource(com.csxx.cleanmaster.R.mipmap.icon_app_checker_finish)
                appCheckerActivity.binding.tipText.visibility = View.VISIBLE
                appCheckerActivity.binding.tipSecondText.text =
                    "定期体检，保护手机安全"
            }
        }
    }
}
