/*
 * Lets a Kotlin two-argument function be passed where a Java BiConsumer is expected.
 */
package app.clear.callbacks

import java.util.function.BiConsumer

class FunctionBiConsumer(private val function: (Any?, Any?) -> Unit) : BiConsumer<Any?, Any?> {
    override fun accept(p1: Any?, p2: Any?) {
        val u = function
        u.invoke(p1, p2)
    }
}
