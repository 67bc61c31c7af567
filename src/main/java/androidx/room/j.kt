/*
 * Runnable keyed by a: 1 starts back-callback listening on the MaterialBackOrchestrator b, and any
 * other value invokes b as a function.
 */
package androidx.room

import com.google.android.material.motion.MaterialBackOrchestrator

class j(val a: Int, val b: Any) : Runnable {

    override fun run() {
        when (a) {
            1 -> (b as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            else -> (b as () -> Unit).invoke()
        }
    }
}
