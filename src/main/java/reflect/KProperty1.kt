/*
 * One-receiver property that is itself a (T) -> V function, with getter and delegate access.
 */
package reflect

interface KProperty1<T: Any, out V: Any>: KProperty<V>, (T) -> V {
    val getter: Getter<T, V>
    fun get(receiver: T): V
    fun getDelegate(receiver: T): Any?
    interface Getter<T: Any, out V: Any>: KProperty.Getter<V>, (T) -> V
}
