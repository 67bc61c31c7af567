/*
 * Caches the JVM name of each Kotlin class in a concurrent map, such as java.lang.String for
 * String::class.
 */
package typenames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object TypeNameCache {
    private val cache = ConcurrentHashMap<KClass<*>, String>()

    @JvmStatic
    fun getCachedName(c: KClass<*>):String{
        return cache.getOrPut(c){
            c.java.name
        }
    }
}
