/*
 * Lists the four visibility modifiers a callable may report.
 */
package reflect

/**
 * 表示声明的可见性修饰符。
 */
public enum class KVisibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
