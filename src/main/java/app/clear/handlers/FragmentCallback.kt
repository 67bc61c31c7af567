/*
 * Runs a click by key. Key 0 casts to MainFragment and forwards the value to its item-click
 * handler. Any other key runs PhoneSpecialClearAction in a coroutine launched on a
 * PhoneSpecialFragment.
 */
package app.clear.handlers

import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.fragment.PhoneSpecialFragment
import kotlinx.coroutines.launch

/** 回调动作：MainFragment/PhoneSpecialFragment 点击事件。 */
class FragmentCallback(
    private val f: BaseLazyFragment<*, *>,
    private val value: Int,
    private val key: Int
) : () -> Unit {
    override fun invoke() {
        when (key) {
            // f must be the fragment type that matches the key, or the cast throws
            // ClassCastException.
            0 -> (f as MainFragment).onOtherItemClick(value)
            else -> {
                val pf = f as PhoneSpecialFragment
                pf.launch { PhoneSpecialClearAction(pf, value)() }
            }
        }
    }
}
