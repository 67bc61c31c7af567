package reflect

import kotlin.reflect.KAnnotatedElement

/**
 * Kotlin 类型
 */
public interface KType : KAnnotatedElement
