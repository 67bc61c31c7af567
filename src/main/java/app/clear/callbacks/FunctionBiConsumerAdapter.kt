/*
 * Wraps a two-argument Kotlin function as a Java BiConsumer, passing both nullable arguments
 * straight through.
 */
package app.clear.callbacks

import java.util.function.BiConsumer

internal class FunctionBiConsumerAdapter<T1, T2>(
    private val function: Function2<T1?, T2?, Unit>
) : BiConsumer<T1?, T2?> {
    override fun accept(t1: T1?, t2: T2?) {
        function(t1, t2)
    }
}
