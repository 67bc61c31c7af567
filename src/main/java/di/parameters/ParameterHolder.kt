/*
 * Hands out stored values by type, with a cursor for positional lookups.
 */
package di.parameters

import kotlin.reflect.KClass

/**
 * Parameter holder
 */
open class ParameterHolder(val _values: MutableList<Any?> = mutableListOf()){

    var index = 0

    val typeFlag: Boolean? = null

    /**
     * Matches only the value at index. A match moves index forward but never past the last value,
     * so with ["a", 1] a String lookup gives "a", then two Int lookups give 1 and 1.
     */
    fun takeMatching(clazz: KClass<*>): Any? {
        val src = _values[index]
        val p1 = src.takeIf {
            clazz.isInstance(src)
        }
        if (p1 != null && index < _values.lastIndex) index++
        return p1
    }

    /**
     * With typeFlag null, the positional match comes first, then the first instance anywhere; an
     * empty list gives null.
     */
    open fun findMatching(clazz: KClass<*>): Any? {
        if (_values.isEmpty()) return null
        return when (typeFlag) {
            true -> takeMatching(clazz)
            false -> _values.firstOrNull { clazz.isInstance(it) } ?: return null
            else -> takeMatching(clazz) ?: _values.firstOrNull { clazz.isInstance(it) } ?: return null
        }
    }

    final override fun toString(): String = "DefinitionParameters${_values.toList()}"
}
