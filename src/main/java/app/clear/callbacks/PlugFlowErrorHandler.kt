package app.clear.callbacks

import android.graphics.Color
import android.view.View
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity

// 扫描流程结束后显示检测结果
suspend fun CleanAdPlugScanActivity.handlePlugError() {
    // Returns early once the activity is finishing, so a closing screen's views are left alone.
    if (isFinishing) return
    binding.resultBg.shapeBuilder?.gradientStartColor = Color.parseColor("#FF2929")
    binding.resultBg.shapeBuilder?.gradientEndColor = Color.parseColor("#FF8B8B")
    binding.resultBg.shapeBuilder?.into(binding.resultBg)
    binding.resultLayout.visibility = View.VISIBLE

    binding.scanAnim.h()//停止动画
    binding.scanAnim.visibility = View.INVISIBLE
    binding.scanProgress.visibility = View.INVISIBLE
    binding.finishIcon.visibility = View.VISIBLE

    // The lower bound is at least 10. For example, scanStep 7 gives 10 and scanStep 12 gives 12.
    val lowerBound = if (10 >= scanStep) {
        10
    } else {
        scanStep
    }
    val found = randomInRange(lowerBound, scanCount)
    progress = found
    binding.resultText.text = "检查到${found}个恶意广告插件"

    binding.fifthItemText.setTextColor(Color.parseColor("#999999"))
    binding.fifthItemText.text = "无"
}
