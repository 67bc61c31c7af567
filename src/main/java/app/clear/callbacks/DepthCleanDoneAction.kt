/*
 * Opens the deep-clean result screen reporting sizeText as the cleaned amount, then finishes the
 * activity; the flag passed is false only when isResult is false and mode is 2.
 */
package app.clear.callbacks

import app.util.ResultLauncher
import com.jallenia.clear.ui.activity.MainDepthClearActivity

internal class DepthCleanDoneAction(
    private val activity: MainDepthClearActivity,
    private val sizeText: String,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        ResultLauncher.startResultActivity(
            activity,
            "深度清理完成",
            "共清理${sizeText}垃圾",
            "清理完成",
            "lottie_optimize.json",
            "深度清理",
            activity.isResult || mode != 2,
            needReward = "needReward"
        )
        activity.finish()
    }
}
