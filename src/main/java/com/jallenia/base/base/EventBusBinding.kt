package com.jallenia.base.base

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers [subscriber] with the default EventBus when [wanted] is set or its class declares
 * @Subscribe methods, unless the subscriber already registered itself.
 */
internal fun registerEventBus(subscriber: Any, wanted: Boolean) {
    val bus = EventBus.getDefault()
    if (bus.isRegistered(subscriber)) return
    if (wanted || hasSubscriberMethods(subscriber.javaClass)) bus.register(subscriber)
}

internal fun unregisterEventBus(subscriber: Any) {
    val bus = EventBus.getDefault()
    if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
}

private fun hasSubscriberMethods(start: Class<*>): Boolean {
    var cls: Class<*>? = start
    while (cls != null && !cls.name.startsWith("android") && !cls.name.startsWith("java")) {
        if (cls.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }) return true
        cls = cls.superclass
    }
    return false
}
