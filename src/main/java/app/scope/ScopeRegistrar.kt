/*
 * Registers a scope for an Android component. It obtains the scope from the callbacks object,
 * passing values derived from it and from its class, then adds a callback to the scope's g list.
 * Finally it attaches a Koin lifecycle observer for the scope to the given owner and returns the
 * scope.
 */
package app.scope

import android.content.ComponentCallbacks
import androidx.lifecycle.LifecycleOwner
import fb.c_2
import hb.a_2
import hb.b_2
import org.koin.androidx.scope.`ComponentActivityExtKt$registerScopeForLifecycle$1`

object ScopeRegistrar {
    @JvmStatic
    fun registerScope(callbacks: ComponentCallbacks, owner: LifecycleOwner): a_2 =
        com.google.gson.internal.g_2.f(callbacks)
            .b(b1.g_2.b(callbacks), c_2(callbacks::class), callbacks)
            .also { scope ->
                scope.g.add(
                    object : b_2 {
                        // The cast throws ClassCastException when this callback runs if the owner
                        // is not an sa.a_2.
                        override fun a(scope: a_2) {
                            // the owner has to be an Android scope component
                            owner as sa.a_2
                        }
                    },
                )
                owner.lifecycle.addObserver(`ComponentActivityExtKt$registerScopeForLifecycle$1`(scope))
            }
}
