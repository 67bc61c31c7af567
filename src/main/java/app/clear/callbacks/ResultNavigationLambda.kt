/*
 * Delegates to ResultActivity.startTargetActivity with NotificationManagerActivity and flag, which
 * is a constant false, so every invocation makes the same call.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.ResultActivity

/**
 * 结果页跳转回调：打开通知管理页。
 */
class ResultNavigationLambda(
    private val activity: ResultActivity,
) : () -> Unit {
    private val flag: Boolean = false

    override fun invoke() {
        activity.startTargetActivity(
            NotificationManagerActivity::class.java,
            flag
        )
    }
}
