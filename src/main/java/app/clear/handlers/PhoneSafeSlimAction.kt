/*
 * Runs an index-selected step for one of two fragments: index 0 opens the antivirus result screen
 * and posts a finished event, and any other index shows the slimming scan dialog.
 */
package app.clear.handlers

import app.util.ResultLauncher
import com.jallenia.base.base.BaseFragment
import com.jallenia.clear.ui.fragment.PhoneSafeFragment
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import event.clear.FunctionFinishedEvent
import org.greenrobot.eventbus.EventBus

class PhoneSafeSlimAction(private val index: Int, private val any: BaseFragment<*, *>) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                val context = (any as PhoneSafeFragment).requireContext()
                ResultLauncher.startResultActivity(
                    context,
                    "杀毒完成",
                    "扫描完成",
                    "暂无发现可疑文件，您的手机很健康！",
                    "lottie_optimize.json",
                    "手机杀毒"
                )
                // Posted only on the index 0 path, after the result screen has been started.
                EventBus.getDefault().post(FunctionFinishedEvent(2))
            }
            else -> (any as SlimmingDownFragment).showScanDialog()
        }

    }
}
