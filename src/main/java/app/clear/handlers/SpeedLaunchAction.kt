/*
 * Launches a coroutine on the fragment that turns the before and after memory percentages into a
 * message, opens the speed-up result screen and posts a finished event.
 */
package app.clear.handlers

import app.util.ResultLauncher
import com.jallenia.clear.ui.fragment.OneClickCleanupKingToolFragment
import event.clear.FunctionFinishedEvent
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SpeedLaunchAction(private val any: OneClickCleanupKingToolFragment,private val start: Ref.FloatRef, private val end: Ref.FloatRef) : () -> Unit {
    override fun invoke() {
        any.launch {
            // Equal start and end values give the clean message; otherwise the absolute difference
            // is shown, e.g. start 62 and end 55 gives 共清理7.0%.
            val msg = if (abs(start.element - end.element) == 0f) {
                "您的手机后台很干净~"
            } else {
                "共清理${abs(start.element - end.element)}%"
            }

            val context = any.requireContext()
            ResultLauncher.startResultActivity(
                context,
                "手机加速",
                "加速成功",
                msg,
                "lottie_optimize.json",
                "手机加速"
            )
            EventBus.getDefault().post(FunctionFinishedEvent(1))
        }
    }
}
