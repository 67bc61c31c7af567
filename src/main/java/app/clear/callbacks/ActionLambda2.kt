package app.clear.callbacks

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import app.scope.DefaultViewModelFactoryGetter
import app.util.ResultLauncher
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.fragment.PhoneTrashClearFragment
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment
import component.ComponentQualifier
import org.koin.androidx.scope.ScopeHandlerViewModel
import qualifier.TypeQualifier
import scope.AndroidScopeComponent

/**
 * kind selects both the action and the expected target type; kinds 0–3 return Unit and any other
 * kind returns the activity's scope.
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
                val function = this.target as Function0<*>
                function.invoke()
            }

            2 -> {
                val fragment = this.target as PhoneTrashClearFragment
                fragment.binding.scanText.text = "垃圾扫描"
                // Counters and items are reset before the result screen opens, so the next scan
                // starts from zero.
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

            else -> {
                val activity = this.target as ComponentActivity
                // Without AndroidScopeComponent the scope cannot be attached, so this fails fast
                // with IllegalStateException.
                if (activity !is AndroidScopeComponent) {
                    throw IllegalStateException(
                        "Activity should implement AndroidScopeComponent",
                    )
                }
                val factory = DefaultViewModelFactoryGetter(activity)
                val modelClass = ScopeHandlerViewModel::class
                val storeProducer = FactoryLambda(4, activity)
                val extrasProducer = OwnerLambda(2, activity)
                // Taken from the activity's view model store, so the same instance survives
                // configuration changes.
                val result =
                    ViewModelLazy(modelClass, storeProducer, factory, extrasProducer)
                        .value
                // Create the activity's scope once and keep it in the retained view model
                if (result.a == null) {
                    val app = com.google.gson.internal.g_2.f(activity)
                    val scope = ComponentQualifier.getScopeId(activity)
                    val kClass = activity::class
                    // The scope is keyed by the activity's scope id and qualified by its class.
                    result.a = app.createScope(scope, TypeQualifier(kClass), null)
                }
                // Never null here, because the block above assigns it when it is missing.
                return result.a!!
            }
        }
        return Unit
    }
}
