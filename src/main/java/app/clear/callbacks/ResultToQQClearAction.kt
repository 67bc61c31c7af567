/*
 * Callable that opens QQClearActivity from a ResultActivity through startTargetActivity, always
 * passing false as the flag.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.ResultActivity

class ResultToQQClearAction(private val activity: ResultActivity) : () -> Unit {
    private val flag : Boolean = false

    override fun invoke() {
        activity.startTargetActivity(QQClearActivity::class.java, flag)
    }
}
