/*
 * Property interface adding const and lateinit flags and a nested getter function type.
 */
package reflect

/**
 * 属性表达式
 */
public interface KProperty<out V : Any> : KCallable<V> {
    val isConst: Boolean

    /**
     * 表示属性是否标记有 lateinit 修饰符。
     */
    val isLateinit: Boolean

    public interface Getter<out V : Any> : KFunction<V>
}
