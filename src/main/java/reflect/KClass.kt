/*
 * Minimal class-expression interface with a simple name and an instance check for values.
 */
package reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KDeclarationContainer

/**
 * 类表达式
 */
public interface KClass<T : Any> : KDeclarationContainer, KAnnotatedElement {
    public val simpleName: String?

    /**
     * 确定指定的值是否是此类表示的类的实例。
     */
    public fun isInstance(value: Any?): Boolean
}
