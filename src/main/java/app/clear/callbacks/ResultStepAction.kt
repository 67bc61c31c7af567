/*
 * A no-argument action with two modes: built from a ResultActivity it shows the notification
 * search; built from the fragment constructor it runs the given next-step action, and the fragment
 * itself is not kept.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.fragment.SpaceCleanFragment

internal class ResultStepAction private constructor(
    private val kind: Int,
    private val target: Any
) : () -> Unit {

    constructor(activity: ResultActivity) : this(0, activity)

    constructor(fragment: SpaceCleanFragment, nextStepAction: () -> Unit) : this(1, nextStepAction)

    override fun invoke() {
        when (kind) {
            0 -> (target as ResultActivity).showNotificationSearch()
            else -> (target as () -> Unit).invoke()
        }
    }
}
