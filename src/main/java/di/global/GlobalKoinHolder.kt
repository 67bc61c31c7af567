/*
 * Holds one module-wide, mutable Koin application reference, null until assigned.
 */
package di.global

import org.koin.core.KoinApplication as DiApplication

internal object GlobalKoinHolder {
    var application: DiApplication? = null
}
