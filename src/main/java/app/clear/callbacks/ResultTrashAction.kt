/*
 * Opens the trash cleaning screen from the result screen through startTargetActivity, always with
 * a false flag.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.TrashClearActivity

class ResultTrashAction(private val activity: ResultActivity) : Function0<Unit> {
    private val flag = false
    override fun invoke() {
        activity.startTargetActivity(TrashClearActivity::class.java, flag)
    }
}
