/*
 * Calls openUninstaller on the fragment it holds and does nothing else.
 */
package com.jallenia.clear.ui.fragment

class EveryBodyToolsStartAction(private val fragment: EveryBodyToolsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.openUninstaller()
    }
}
