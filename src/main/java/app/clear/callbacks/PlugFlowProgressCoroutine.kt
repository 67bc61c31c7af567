/*
 * Advances the ad-plugin scan by one stage. Stages 1, 2 and 4 draw a random count, add it to
 * scanCount and totalCount, and keep minStageCount as the smaller of itself and the count. Each
 * stage shows its result on its own row in blue and marks the next row orange as in progress.
 * Stage 3 makes the same row handoff with a random MB figure. handlePlugError later reads
 * scanCount and minStageCount.
 */
package app.clear.callbacks

import android.graphics.Color
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity

// 根据扫描阶段更新各检测项的结果和进度
suspend fun CleanAdPlugScanActivity.updateProgressForState(state: Int) {
    // Any other state changes no counters or text, only the progress bar below, which is set to
    // state times 20, so stage 4 leaves it at 80.
    when (state) {
        1 -> {
            // Each stage draws a random count, and minStageCount keeps the smallest count seen so far.
            val count = randomInRange(10, 19)
            minStageCount = if (minStageCount > count) count else minStageCount
            scanCount += count

            binding.tvPlugNum.text = "${count}个"
            totalCount += count
            binding.tvPlugNum.setTextColor(Color.parseColor("#2470FF"))
            binding.tvDialogNum.setTextColor(Color.parseColor("#FF6E1C"))
            binding.tvDialogNum.text = "检测中"
        }

        2 -> {
            /* 执行 step2 的逻辑 */
            val count = randomInRange(5, 10)
            minStageCount = if (minStageCount > count) count else minStageCount
            scanCount += count
            totalCount += count
            binding.tvDialogNum.text = "${count}个"
            binding.tvDialogNum.setTextColor(Color.parseColor("#2470FF"))
            binding.tvCacheNum.setTextColor(Color.parseColor("#FF6E1C"))
            binding.tvCacheNum.text = "检测中"
        }

        3 -> {
            /* 执行 step3 的逻辑 */
            totalCount++
            binding.tvCacheNum.setTextColor(Color.parseColor("#2470FF"))
            // Stage 3 adds one to totalCount and leaves scanCount and minStageCount unchanged.
            binding.tvCacheNum.text = "${randomInRange(1, 5)}MB"
            binding.tvPushNum.setTextColor(Color.parseColor("#FF6E1C"))
            binding.tvPushNum.text = "检测中"
        }

        4 -> {
            val count = randomInRange(12, 19)
            minStageCount = if (minStageCount > count) count else minStageCount
            scanCount += count
            // Caps the running total at 37; for example, 20 so far plus a stage-4 count of 19
            // gives 39, which is stored as 37.
            if (scanCount > 37) scanCount = 37
            totalCount += count
            binding.tvPushNum.text = "${count}个"
            binding.tvPushNum.setTextColor(Color.parseColor("#2470FF"))
            binding.tvAutoNum.setTextColor(Color.parseColor("#FF6E1C"))
            binding.tvAutoNum.text = "检测中"
        }
    }
    /*设置进度*/
    binding.pbAdPlug.progress = state * 20
}
