/*
 * Deferred call that forwards a fixed index, captured at construction, to the fragment's
 * onSecondItemClick.
 */
package app.clear.handlers

import com.jallenia.clear.ui.fragment.MainFragment

class MainFragmentIndexAction(
    private val fragment: MainFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        fragment.onSecondItemClick(index)

    }
}
