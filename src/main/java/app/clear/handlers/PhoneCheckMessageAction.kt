/*
 * Deferred call that passes a string captured at construction to the fragment's openFeature.
 */
package app.clear.handlers

import com.jallenia.clear.ui.fragment.PhoneCheckFragment

class PhoneCheckMessageAction(private val any: PhoneCheckFragment, private val string: String) : () -> Unit {
    override fun invoke() {
        any.openFeature(string)
    }
}
