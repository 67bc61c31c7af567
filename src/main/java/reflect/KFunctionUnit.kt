package reflect

/**
 * 函数表达式（返回Unit）
 * 用法：属性表达式setter
 */
interface KFunctionUnit<out V> : KFunction<Unit>
