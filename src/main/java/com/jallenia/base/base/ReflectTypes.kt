package com.jallenia.base.base

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The class of the first type argument of [obj]'s generic superclasses that is a subtype of
 * [bound], or [bound] itself when every subclass left it as a type variable.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgumentClass(obj: Any, bound: Class<*>): Class<T> {
    var cls: Class<*>? = obj.javaClass
    while (cls != null && cls != Any::class.java) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                val raw = rawClass(arg)
                if (raw != null && bound.isAssignableFrom(raw)) return raw as Class<T>
            }
        }
        cls = cls.superclass
    }
    return bound as Class<T>
}

private fun rawClass(type: Type): Class<*>? = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as? Class<*>
    else -> null
}
