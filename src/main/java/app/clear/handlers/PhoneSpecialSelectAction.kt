/*
 * A no-argument function object that forwards the name of the functionList entry at index to the
 * fragment's onToolClicked.
 */
package app.clear.handlers

import com.jallenia.clear.ui.fragment.PhoneSpecialFragment

class PhoneSpecialSelectAction(
    private val fragment: PhoneSpecialFragment,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        val title = fragment.functionList[index].name
        fragment.onToolClicked(title)
    }
}
