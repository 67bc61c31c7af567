/*
 * An uncaught-exception handler that coreModule provides as a singleton. It fetches AppComponent
 * lazily, only when first read.
 */
package app.di2

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CrashHandler : KoinComponent, Thread.UncaughtExceptionHandler {
    private val koinLazy: AppComponent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppComponent>() }
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Uncaught exceptions are ignored.
    }
}
