/*
 * When invoked, opens the result screen with fixed completion texts for the phone virus-scan flow,
 * choosing the animation file by comparing the activity's package name with one specific value.
 */
package app.clear.callbacks

import app.util.ResultLauncher

class ShowResultDialog(
    private val activity: com.jallenia.clear.ui.activity.ResultActivity,
) : () -> Unit {

    /**
     * Always false, so invoke takes the else branch, which passes "needReward" when the activity
     * is pending and "needAd" otherwise.
     */
    private val showReward = false

    override fun invoke() {
        val resultActivity = activity
        if (showReward) {
            ResultLauncher.startResultActivity(
                resultActivity,
                "杀毒完成",
                "扫描完成",
                "暂无发现可疑文件，您的手机很健康！",
                if (resultActivity.packageName == "com.cssf.cleangreen") "lottie_optimize.json" else "lottie_good.json",
                "手机杀毒",
                true,
                true
            )
        } else {
            ResultLauncher.startResultActivity(
                resultActivity,
                "杀毒完成",
                "扫描完成",
                "暂无发现可疑文件，您的手机很健康！",
                if (resultActivity.packageName == "com.cssf.cleangreen") "lottie_optimize.json" else "lottie_good.json",
                "手机杀毒",
                false,
                needReward = if (resultActivity.isPending) "needReward" else "needAd"
            )
        }
    }
}
