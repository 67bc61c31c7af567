package app.clear.handlers

import java.util.function.Predicate

/** Predicate adapter – bridges Kotlin lambda to Java Predicate */
class FunctionPredicate(private val function: (Any?) -> Boolean) : Predicate<Any?> {
    /**
     * Returns the lambda's result unchanged, including for null input.
     */
    override fun test(t: Any?): Boolean {
        return function(t)
    }
}
