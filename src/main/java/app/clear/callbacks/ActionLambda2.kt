/*
 * Adapts four unrelated no-argument UI actions to a Function0, choosing the action by kind and
 * casting target to the type that kind needs. A mismatched kind and target fails with
 * ClassCastException. A kind outside 0 to 3 does nothing and still returns Unit.
 */
package app.clear.callbacks

import android.content.Intent
import androidx.activity.ComponentActivity
import app.util.ResultLauncher
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.fragment.PhoneTrashClearFragment
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment

/**
 * kind selects both the action and the expected target type; every kind returns Unit.
 */
class ActionLambda2(
    val kind: Int,
    val target: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val activity = this.target as ResultActivity
                activity.finish()
            }

            1 -> {
                // Delegates to another Function0 target, and that function's own return value is
                // discarded.
                val function = this.target as Function0<*>
                function.invoke()
            }

            2 -> {
                val fragment = this.target as PhoneTrashClearFragment
                // Clears the button label, both size counters and the item list before launching
                // the result screen, so no scan results remain in the fragment.
                fragment.binding.mainBtnTv.text = "垃圾扫描"
                fragment.totalSize = 0
                fragment.scannedSize = 0
                fragment.items.clear()
                ResultLauncher.startResultActivity(
                    fragment.requireContext(),
                    "垃圾清理完成",
                    "扫描完成",
                    "垃圾清理完成~",
                    "lottie_optimize.json",
                    "深度清理",
                    false,
                    false,
                )
            }

            3 -> {
                val fragment = this.target as ToolBoxKeyFragment
                fragment.startActivity(Intent(fragment.requireContext(), AppUninstallActivity::class.java))
            }

        }
        return Unit
    }
}
