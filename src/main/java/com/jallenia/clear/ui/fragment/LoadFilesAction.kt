/*
 * A no-argument callback that, when invoked, launches a coroutine on the fragment and runs
 * DepthFileClearCoroutine with that scope and the fragment.
 */
package com.jallenia.clear.ui.fragment

import app.clear.handlers.DepthFileClearCoroutine
import kotlinx.coroutines.launch

class LoadFilesAction(private val fragment: DepthFileFragment) : () -> Unit {
    override fun invoke() {
        fragment.launch { DepthFileClearCoroutine(this, fragment)() }
    }
}
