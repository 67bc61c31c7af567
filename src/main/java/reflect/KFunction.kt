package reflect

/**
 * 函数表达式
 * 它允许检查函数的参数和可见性、名称、修饰符等，调用函数。
 */
public interface KFunction<out R> : Function<R>, KCallable<R> {
    /**
     * 表示函数是否标记有内联修饰符。
     */
    public val isInline: Boolean

    /**
     * 表示函数是否标记有外部修饰符。
     */
    public val isExternal: Boolean

    /**
     * 表示函数是否标记有运算符修饰符。
     */
    public val isOperator: Boolean

    /**
     * 表示函数是否标记有中缀修饰符。
     */
    public val isInfix: Boolean

    /**
     * 表示函数是否标记有 suspend 修饰符。
     */
    public override val isSuspend: Boolean
}
