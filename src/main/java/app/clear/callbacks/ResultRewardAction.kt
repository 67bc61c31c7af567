package app.clear.callbacks

import app.util.ResultLauncher
import com.jallenia.clear.ui.activity.ResultActivity

class ResultRewardAction(private val activity: ResultActivity) : () -> Unit {
    // rewardEnabled 固定为 false
    private val rewardEnabled = false

    override fun invoke() {

        // rewardEnabled is a constant false, so only the else branch runs.
        if (rewardEnabled) {
            ResultLauncher.startResultActivity(
                context = activity,
                titleString = "优化完成",
                descriptionString = "看点有趣的放松下吧！",
                describeContentInfo = "已完成本次清理",
                contentInfo = "lottie_optimize.json",
                source = "卡慢优化",
                show = true,
                enableReward = true // 直接设置为 true
            )
        } else {
            // The entrance flag depends on isPending: "needReward" when pending, "needAd"
            // otherwise.
            ResultLauncher.startResultActivity(
                context = activity,
                titleString = "优化完成",
                descriptionString = "看点有趣的放松下吧！",
                describeContentInfo = "已完成本次清理",
                contentInfo = "lottie_optimize.json",
                source = "卡慢优化",
                show = false,
                openEntrance = if (activity.isPending) "needReward" else "needAd"
            )
        }
    }
}
