/*
 * Callable action that runs DepthVideoClearCoroutine for the fragment inside the fragment's
 * coroutine scope.
 */
package com.jallenia.clear.ui.fragment

import app.clear.handlers.DepthVideoClearCoroutine
import kotlinx.coroutines.launch

class ScanRefreshAction(private val fragment: DepthVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.launch { DepthVideoClearCoroutine(this, fragment)() }
    }
}
