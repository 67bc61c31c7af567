/*
 * Adapts a Kotlin (Any?) -> Boolean function to java.util.function.Predicate by delegating test to
 * it.
 */
package app.clear.handlers

import java.util.function.Predicate

/** 谓词：把返回布尔值的函数适配为 Predicate。 */
class FunctionPredicate2(private val function: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return function(t)
    }
}
