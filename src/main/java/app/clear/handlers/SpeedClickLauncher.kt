/*
 * Launches SpeedClickCoroutine on the fragment's coroutine scope each time it is invoked.
 */
package app.clear.handlers

import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

class SpeedClickLauncher(
    private val fragment: ToolBoxKeyFragment,
    private val deferred: Deferred<Boolean>,
    private val before: Ref.FloatRef,
    private val after: Ref.FloatRef
) : () -> Unit {
    override fun invoke() {
        fragment.launch {
            // The coroutine takes its FloatRefs in the order after, value, and here they receive
            // before, after. Only their absolute difference is used, so the swap does not change
            // the result.
            SpeedClickCoroutine(deferred, before, after, fragment).invokeSuspend()
        }
    }
}
