package app.clear.callbacks

import java.util.function.Predicate

/**
 * [Predicate] that hands each item to [function].
 */
internal class FilterPredicate(
    private val function: (Any?) -> Boolean
) : Predicate<Any?> {
    /**
     * The result is exactly function's; anything it throws reaches the caller of test.
     */
    override  fun test(file: Any?): Boolean = function(file)
}
