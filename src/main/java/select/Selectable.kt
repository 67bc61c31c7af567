/*
 * Something a select can try to claim with a token and a value.
 */
package select

interface Selectable<R> {
    fun trySelect(token: Any?, value: Any?): Boolean
}
