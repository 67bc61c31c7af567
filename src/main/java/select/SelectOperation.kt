/*
 * Tracks the state of one select attempt in a single volatile field, which changes only through
 * compare-and-set loops. trySelect swaps a registered state for the result of g_2.i on the token,
 * or appends the token when the state is a list, and reports the outcome as an int code.
 * Cancellation, through c or invoke, overrides any state except completed.
 */
package select

import b9.h
import b9.i
import b9.i2_2
import com.google.gson.internal.g_2
import g9.w_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SelectOperation<R> : h(), Selectable<R>, i2_2 {

    private companion object {

        /**
         * The updater finds the field by the name "state", so renaming that field makes class
         * initialization fail.
         */
        private val stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater<SelectOperation<*>, Any>(SelectOperation::class.java, Any::class.java, "state")
    }

    @Volatile
    private var state: Any? = null

    override fun a(segment: w_2<*>, index: Int) {
    }

    override fun trySelect(token: Any?, value: Any?): Boolean = doTrySelect(token) == 1

    inner class Marker

    override fun c(e: Throwable?) {
        // Moves to the cancelled state unless the operation has already completed
        while (true) {
            val oldState = stateUpdater.get(this)
            if (oldState === SelectStates.stateCompleted) return
            val newState = SelectStates.stateCancelled
            do {
                // A failed exchange is retried while the state is unchanged. If another thread
                // changed the state, the outer loop reads it again so the completed check runs
                // again.
                if (stateUpdater.compareAndSet(this, oldState, newState)) return
            } while (stateUpdater.get(this) === oldState)
        }
    }

    fun doTrySelect(token: Any?): Int {
        loop@ while (true) {
            val oldState = stateUpdater.get(this)
            when {
                // The loop spins on an i state until another thread replaces it.
                oldState is i<*> -> continue@loop
                // The code is 3 for a completed or Marker state, 2 for cancelled and 1 when the
                // token was recorded; only 1 makes trySelect return true.
                oldState == SelectStates.stateCompleted || oldState is SelectOperation<*>.Marker -> return 3
                oldState == SelectStates.stateCancelled -> return 2
                oldState == SelectStates.stateRegistered -> {
                    val newState = g_2.i(token)
                    if (stateUpdater.compareAndSet(this, oldState, newState)) {
                        return 1
                    }
                }
                // A list is replaced by a new copy with the token appended, and a lost race
                // retries from the top.
                oldState is List<*> -> {
                    val newState = oldState + token
                    if (stateUpdater.compareAndSet(this, oldState, newState)) {
                        return 1
                    }
                }
                else -> error("Unexpected state: $oldState")
            }
        }
    }

    override fun invoke(p1: Throwable?) {
        c(p1)
    }
}
