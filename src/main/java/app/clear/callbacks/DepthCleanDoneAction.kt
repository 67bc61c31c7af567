package app.clear.callbacks

import app.util.ResultLauncher
import com.jallenia.clear.ui.activity.MainDepthClearActivity

/**
 * Launches the result screen for a finished deep clean, then closes the activity.
 */
internal class DepthCleanDoneAction(
    private val activity: MainDepthClearActivity,
    private val sizeText: String,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        ResultLauncher.startResultActivity(
            activity = activity,
            title = "深度清理完成",
            desc = "共清理${sizeText}垃圾",
            buttonText = "清理完成",
            lottieFileName = "lottie_optimize.json",
            fromType = "深度清理",
            isReward = activity.isResult || mode != 2,
            rewardKey = "needReward"
        )
        // Runs after the launch, so the result screen replaces this activity.
        activity.finish()
    }
}
