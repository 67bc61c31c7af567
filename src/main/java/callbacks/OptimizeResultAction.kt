package callbacks

import app.util.ResultLauncher
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment

/** Runs when the tool box page's "卡慢优化" animation ends: opens the optimisation result page. */
class OptimizeResultAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        val fragment = target as ToolBoxKeyFragment
        ResultLauncher.startResultActivity(
            fragment.requireContext(),
            "优化完成",
            "",
            "已为您完成本次优化",
            "lottie_optimize.json",
            "卡慢优化"
        )
    }
}
