/*
 * Adapts the fragment into a no-argument function that starts its delete coroutine.
 */
package com.jallenia.clear.ui.fragment

import kotlinx.coroutines.launch

class LaunchFragmentAction(private val fragment: DestroyImageFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.launch(block = DestroyImageDeleteCoroutine(fragment))
    }
}
