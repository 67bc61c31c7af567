/*
 * Runs one of two actions chosen by index and always returns Unit, so callers get no result value.
 */
package app.clear.handlers

import app.util.ResultLauncher
import com.jallenia.clear.ui.fragment.OneClickCleanupKingToolFragment

class CleanupResultAction(private val index: Int, private val any: Any) : () -> Any {
    override fun invoke(): Any {
        // Index 0 expects a OneClickCleanupKingToolFragment; any other index expects a (Boolean)
        // -> Unit callback, which is invoked with false.
        when (index) {
            0 -> {
                val context = (any as OneClickCleanupKingToolFragment).requireContext()
                ResultLauncher.startResultActivity(
                    context,
                    "手机杀毒",
                    "扫描完成",
                    "暂无发现可疑文件，您的手机很健康！",
                    "lottie_good.json",
                    "手机杀毒"

                )
            }
            else -> (any as (Boolean) -> Unit).invoke(false)
        }
        return Unit
    }
}
