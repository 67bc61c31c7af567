package reflect

import kotlin.reflect.KAnnotatedElement

/**
 * 可调用的事物：实现这个接口表示这个事物可以通过接口中的方法调用
 * 有些事物，比如函数，属性，getter获取器等。
 */
interface KCallable<out R> : KAnnotatedElement {
    /**
     * Callable 的名字
     */
    public val name: String

    /**
     * 此可调用对象的参数列表。
     */
    public val parameters: List<Any>

    /**
     * 此可调用对象的返回类型。
     */
    public val returnType: KType

    /**
     * 此可调用对象声明的类型参数列表。
     */
    public val typeParameters: List<Any>

    /**
     * 调用此可调用对象并返回结果。
     */
    public fun call(vararg args: Any): R

    /**
     * 以参数映射调用此可调用对象并返回结果。
     */
    public fun callBy(args: Map<Any, Any?>): R

    /**
     * 表示此可调用对象是否为开放（即是否可以覆盖）。
     */
    public val isOpen: Boolean

    /**
     * 此可调用对象是否为抽象
     */
    public val isAbstract: Boolean

    /**
     * 表示此可调用对象是否为最终对象。
     */
    public val isFinal: Boolean

    /**
     * 表示此可调用对象的可见性。
     */
    public val visibility: KVisibility?

    /**
     * 表示此可调用对象是否为挂起（suspend）的。
     */
    public val isSuspend: Boolean
}
