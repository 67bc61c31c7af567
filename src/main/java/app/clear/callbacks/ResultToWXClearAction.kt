/*
 * Callable that opens WXClearActivity from a ResultActivity through startTargetActivity, always
 * passing false as the flag.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.WXClearActivity

class ResultToWXClearAction(private val activity: ResultActivity) : () -> Unit {
    private val flag : Boolean = false

    override fun invoke() {
        activity.startTargetActivity(WXClearActivity::class.java, flag)
    }
}
