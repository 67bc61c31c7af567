/*
 * Reveals three test results one at a time, each after a two-second pause. Each step stops the
 * spinner animation of its row, hides the spinner and shows that row's result view. The third step
 * also hides the content view and shows the restart and network-state views. All three are shown
 * about six seconds after the call.
 */
package app.clear.callbacks

import android.view.View
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.netlib.NetWorkLibActivity
import kotlinx.coroutines.delay

class NetWorkLibDataLoader(private val activity: NetWorkLibActivity) {
    suspend fun load() {
        for (i in 0..2) {
            // The pause comes before each step, so the first result appears after 2 s and the last
            // after 6 s; cancelling the coroutine skips any steps not yet reached.
            delay(2000)
            when (i) {
                0 -> {
                    // The animation is cleared before the view is hidden, so it does not keep
                    // running on a view set to GONE.
                    activity.findViewById<View>(R.id.must_rotation_any).clearAnimation()
                    activity.findViewById<View>(R.id.must_rotation_any).visibility = View.GONE
                    activity.findViewById<View>(R.id.must_result_any).visibility = View.VISIBLE
                }

                1 -> {
                    activity.findViewById<View>(R.id.must_rotation2_any).clearAnimation()
                    activity.findViewById<View>(R.id.must_rotation2_any).visibility = View.GONE
                    activity.findViewById<View>(R.id.must_result2_any).visibility = View.VISIBLE
                }

                2 -> {
                    activity.findViewById<View>(R.id.must_rotation3_any).clearAnimation()
                    activity.findViewById<View>(R.id.must_rotation3_any).visibility = View.GONE
                    activity.findViewById<View>(R.id.must_result3_any).visibility = View.VISIBLE
                    activity.findViewById<View>(R.id.must_content_any).visibility = View.GONE
                    activity.findViewById<View>(R.id.must_restart_any).visibility = View.VISIBLE
                    activity.findViewById<View>(R.id.must_net_state_any).visibility = View.VISIBLE
                }
            }
        }
    }
}
