package text

/** Joins text pieces in order, e.g. ("清理完成 \n释放了", "12MB", "的空间"). */
object ResourceFormatter {
    fun format(vararg parts: String): String = parts.joinToString("")
}
