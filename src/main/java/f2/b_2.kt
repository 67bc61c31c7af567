package f2

/**
 * Told the position of the selected tab.
 */
interface b_2 {
    fun a(position: Int)
}
