package androidx.core.content

/**
 * Builds the count labels of the clear screens: [prefix] + [value] + [suffix], e.g. "删除(3)".
 */
object a_2 {
    @JvmStatic
    fun a(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
