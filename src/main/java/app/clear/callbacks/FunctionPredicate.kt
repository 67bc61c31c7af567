/*
 * Adapts a Kotlin (T) -> Boolean to java.util.function.Predicate; test calls the function whatever
 * kind is.
 */
package app.clear.callbacks

import java.util.function.Predicate

class FunctionPredicate<T>(
    private val kind: Int,
    private val function: (T) -> Boolean
) : Predicate<T> {

    override fun test(t: T): Boolean = when (kind) {
        0 -> function(t)
        else -> function(t)
    }
}
