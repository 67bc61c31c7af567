/*
 * Wraps one of three actions as a no-argument function, picked by kind at each call. The actions
 * are the safe scan on a result screen, the notification dialog on a slimming screen, or calling a
 * wrapped function.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.permissionx.guolindev.request.InvisibleFragment
import app.clear.handlers.MultiFragmentAction

/**
 * Kind chooses the cast for target: 0 ResultActivity, 1 SlimmingDownActivity, 2 a function.
 */
internal class ResultOrSlimmingAction(
    private val kind: Int,
    private val target: Any,
) : Function0<Unit> {
    override fun invoke() {
        // A kind outside 0 to 2 does nothing.
        when (kind) {
            0 -> (target as ResultActivity).showSafeScan()
            1 -> (target as SlimmingDownActivity).showNotificationDialog()
            2 -> (target as Function0<*>).invoke()
        }
    }
}
