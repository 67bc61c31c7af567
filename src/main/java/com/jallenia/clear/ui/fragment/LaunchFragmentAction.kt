package com.jallenia.clear.ui.fragment

import coroutines.CoroutineBuilders
import kotlin.jvm.functions.Function0

class LaunchFragmentAction(private val fragment: DestroyImageFragment) : Function0<Unit> {
    override fun invoke() {
        // Starts a new DestroyImageDeleteCoroutine for the fragment on every invoke.
        CoroutineBuilders.launch(fragment, null, null, DestroyImageDeleteCoroutine(fragment, null), 3)
    }
}
