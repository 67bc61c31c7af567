/*
 * Exposes a Koin application; the companion lookup returns the globally held instance or throws
 * IllegalStateException when none is set.
 */
package di.app

import org.koin.core.KoinApplication as DiApplication
import di.global.GlobalKoinHolder

interface ApplicationProvider {
    val application: DiApplication

    companion object Lookup {
        fun requireApplication(): DiApplication {
            return GlobalKoinHolder.application
                ?: error("KoinApplication has not been started")
        }
    }
}
