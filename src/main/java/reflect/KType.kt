package reflect

/**
 * Kotlin 类型
 */
public interface KType : KAnnotatedElement
