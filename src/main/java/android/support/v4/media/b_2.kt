package android.support.v4.media

/**
 * A count with its unit, e.g. "12张", as the delete dialogs show it.
 */
object b_2 {
    @JvmStatic
    fun a(count: Int, unit: String): String = "$count$unit"
}
