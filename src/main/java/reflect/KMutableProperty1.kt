/*
 * One-receiver property interface that adds a setter typed as (T, V) -> Unit.
 */
package reflect

interface KMutableProperty1<T: Any, V: Any>: KProperty1<T, V>, KProperty<V> {
    val setter: Setter<T, V>

    interface Setter<T: Any, V: Any>: KFunctionUnit<V>, (T, V) -> Unit
}
