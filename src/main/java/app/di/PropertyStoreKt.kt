/*
 * Logs the entry count, then copies each Properties entry into the store's map; each key and value
 * is cast to String.
 */
package app.di

import org.koin.core.annotation.KoinInternalApi
import java.util.Properties

@OptIn(KoinInternalApi::class)
fun PropertyStore.loadProperties(properties: Properties) {
    koin.logger.debug("load ${properties.size} properties")

    properties.toMap().forEach { (key, value) ->
        this.properties[key as String] = value as String
    }
}
