package com.ralterix.android.tools.common

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The class of the first type argument that [obj]'s class (or its nearest generic superclass)
 * gives its superclass; a type argument that is itself generic gives its raw class.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getClazz(obj: Any): Class<T> {
    var cls: Class<*>? = obj.javaClass
    while (cls != null) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            rawClass(type.actualTypeArguments[0])?.let { return it as Class<T> }
        }
        cls = cls.superclass
    }
    throw IllegalArgumentException("${obj.javaClass.name} gives its superclass no type argument")
}

private fun rawClass(type: Type): Class<*>? = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as? Class<*>
    else -> null
}
