/*
 * Pairs a Koin instance with a thread-safe map of string configuration properties.
 */
package app.di

import org.koin.core.Koin
import java.util.concurrent.ConcurrentHashMap

class PropertyStore(val koin: Koin) {

    /**
     * 配置属性
     */
    val properties = ConcurrentHashMap<String, String>()
}
