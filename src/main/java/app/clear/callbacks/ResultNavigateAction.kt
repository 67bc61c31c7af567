/*
 * When invoked, opens MainDepthClearActivity from the result screen, passing a flag that is fixed
 * at false.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.ResultActivity

internal class ResultNavigateAction(private val activity: ResultActivity) : Function0<Unit> {
    private val flag: Boolean = false

    override fun invoke() {
        activity.startTargetActivity(MainDepthClearActivity::class.java, flag)
    }
}
