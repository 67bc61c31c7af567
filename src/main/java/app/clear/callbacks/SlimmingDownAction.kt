/*
 * Adapts a slimming screen's notification dialog, or any wrapped function, into a no-argument
 * function.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * Kind 0 casts to SlimmingDownActivity, 1 to a function.
 */
internal class SlimmingDownAction(
    private val kind: Int,
    private val target: Any,
) : Function0<Unit> {
    override fun invoke() {
        // Kinds other than 0 and 1 make invoke do nothing.
        when (kind) {
            0 -> (target as SlimmingDownActivity).showNotificationDialog()
            1 -> (target as Function0<*>).invoke()
        }
    }
}
