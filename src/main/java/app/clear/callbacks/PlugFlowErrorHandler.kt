/*
 * Switches the ad-plugin scan screen to its result state: a red gradient, the animation and
 * progress bar hidden, and the clean icon shown. The reported number comes from randomInRange
 * between a floor and scanCount. Both values are built up by updateProgressForState, so those
 * stages must run before this.
 */
package app.clear.callbacks

import android.graphics.Color
import android.view.View
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity

// 扫描流程结束后显示检测结果
suspend fun CleanAdPlugScanActivity.handlePlugError() {
    if (isFinishing) return
    binding.shapeView.shapeBuilder?.gradientStartColor = Color.parseColor("#FF2929")
    binding.shapeView.shapeBuilder?.gradientEndColor = Color.parseColor("#FF8B8B")
    binding.shapeView.shapeBuilder?.into(binding.shapeView)
    binding.contentView.visibility = View.VISIBLE

    binding.lottieView.cancelAnimation()//停止动画
    binding.lottieView.visibility = View.INVISIBLE
    binding.pbAdPlug.visibility = View.INVISIBLE
    binding.ivAdClean.visibility = View.VISIBLE

    // The lower bound is at least 10. For example, minStageCount 7 gives 10 and minStageCount 12 gives 12.
    val lowerBound = if (10 >= minStageCount) {
        10
    } else {
        minStageCount
    }
    val found = randomInRange(lowerBound, scanCount)
    // progress holds the same number that tvScanResult shows.
    progress = found
    binding.tvScanResult.text = "检查到${found}个恶意广告插件"

    binding.tvAutoNum.setTextColor(Color.parseColor("#999999"))
    binding.tvAutoNum.text = "无"
}
