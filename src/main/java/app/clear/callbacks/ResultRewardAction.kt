/*
 * Opens the optimisation result screen through ResultLauncher with fixed titles and a fixed
 * animation. With rewardEnabled false, the else branch runs and passes false and a needReward
 * value chosen by activity.isPending.
 */
package app.clear.callbacks

import app.util.ResultLauncher
import com.jallenia.clear.ui.activity.ResultActivity

class ResultRewardAction(private val activity: ResultActivity) : () -> Unit {
    // rewardEnabled 固定为 false
    private val rewardEnabled = false

    override fun invoke() {

        if (rewardEnabled) {
            ResultLauncher.startResultActivity(
                activity,
                "优化完成",
                "看点有趣的放松下吧！",
                "已完成本次清理",
                "lottie_optimize.json",
                "卡慢优化",
                true,
                true // 直接设置为 true
            )
        } else {
            // needReward is "needReward" while the activity is pending and "needAd" otherwise.
            ResultLauncher.startResultActivity(
                activity,
                "优化完成",
                "看点有趣的放松下吧！",
                "已完成本次清理",
                "lottie_optimize.json",
                "卡慢优化",
                false,
                needReward = if (activity.isPending) "needReward" else "needAd"
            )
        }
    }
}
