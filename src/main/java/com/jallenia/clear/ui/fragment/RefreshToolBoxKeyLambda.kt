/*
 * Callback that passes its fragment to ToolBoxKeyFragment.refresh.
 */
package com.jallenia.clear.ui.fragment

class RefreshToolBoxKeyLambda(val fragment: ToolBoxKeyFragment) : () -> Unit {

    override fun invoke() {
        ToolBoxKeyFragment.refresh(fragment)
    }
}
