/*
 * Lets the wrapped matcher act as a java.util.function.Predicate by casting each result to
 * Boolean.
 */
package app.clear.callbacks

import java.util.function.Predicate

class LambdaPredicate(
    val function: SimilarPictureMatcher,
) : Predicate<Any?> {
    override fun test(obj: Any?): Boolean {
        return this.function.invoke(obj) as Boolean
    }
}
