/*
 * Waits for the speed-up job's result and opens the speed-up result page only when it is true. The
 * text reports the absolute difference between the two memory-usage percentages, or a
 * clean-background message when they are equal.
 */
package app.clear.handlers

import android.content.Context
import app.util.ResultLauncher
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Deferred

/**
 * 协程：等待加速任务完成后展示结果页面。
 */
class SpeedClickCoroutine(
    private val before: Deferred<Boolean>,
    private val after: Ref.FloatRef,
    private val value: Ref.FloatRef,
    private val fragment: ToolBoxKeyFragment
) {
    suspend fun invokeSuspend() {
        val completed: Boolean = before.await()
        if (completed) {
            // Because of abs, the order of the two readings does not matter. For example, 62.0 and
            // 55.5 give 6.5, shown as "共清理6.5%".
            val removed: Float = abs(after.element - value.element)
            val resultText: String =
                if (removed == 0.0f) "您的手机后台很干净~" else "共清理" + abs(after.element - value.element) + "%"

            val context: Context = fragment.requireContext()
            ResultLauncher.startResultActivity(
                context,
                "手机加速",
                "加速成功",
                resultText,
                "lottie_optimize.json",
                "手机加速"
            )
            return
        }
    }
}
