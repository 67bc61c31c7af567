/*
 * Handles the lucky-wheel spin animation. Only the end event does work: it clears the activity's
 * spinning flag and shows the prize label that the wheel's final rotation lands on.
 */
package app.clear.callbacks

import android.animation.Animator
import com.jallenia.clear.ui.activity.LuckyWheelActivity

class LuckyWheelAnimatorListener(
    private val activity: LuckyWheelActivity,
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        this.activity.isSpinning = false

        val binding = activity.binding

        // 动画结束后，计算此时指针指向的奖项
        val currentAngle = this.activity.rotation %1f * 360

        // 选中八个区域中的一个（每个 45 度）
        val rewardName =
            when (currentAngle) {
                in 0f..22.5f -> "竞走"
                in 22.5f..67.5f -> "散步"
                in 67.5f..112.5f -> "羽毛球"
                in 112.5f..157.5f -> "瑜伽"
                in 157.5f..202.5f -> "爬楼梯"
                in 202.5f..247.5f -> "骑行"
                in 247.5f..292.5f -> "跳绳"
                in 292.5f..337.5f -> "慢跑"
                else -> "竞走"
            }
        // The rotation is read in turns, as (rotation % 1) * 360, so 3.25 gives 90 and 羽毛球. A
        // value on a boundary such as 22.5 matches the earlier range, and anything above 337.5
        // falls to else and wraps back to 竞走.
        binding.tvTip.text = rewardName
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
