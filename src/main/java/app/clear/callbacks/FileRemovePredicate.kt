/*
 * Adapts a Kotlin boolean function to a Java Predicate by passing each tested value to it.
 */
package app.clear.callbacks

import java.util.function.Predicate

class FileRemovePredicate(
    private val callback: (Any?) -> Boolean
) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return callback(t)
    }
}
