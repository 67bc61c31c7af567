package app.di

import org.koin.core.instance.InstanceFactory as InstanceEntry
import org.koin.core.Koin
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Value registry for shared Koin instances.
 */
class InstanceRegistry(val koin: Koin) {
    /**
     * instance Holder
     */
    val instances: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()

    /**
     * Keyed by Int; putting a second entry under the same key replaces the first.
     */
    val definitions = HashMap<Int, InstanceEntry<*>>()
}
