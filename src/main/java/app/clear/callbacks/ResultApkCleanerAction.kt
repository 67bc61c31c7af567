/*
 * Opens the APK cleaner screen from the result screen through startTargetActivity, always passing
 * false as its flag.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.ResultActivity

class ResultApkCleanerAction(private val activity: ResultActivity) : Function0<Unit> {
    private val flag = false
    override fun invoke() {
        activity.startTargetActivity(ApkCleanerActivity::class.java, flag)
    }
}
