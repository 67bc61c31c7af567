package com.jallenia.clear.ui.fragment

import kotlinx.coroutines.launch
import app.model.MainSafeModel

/**
 * Callback that runs loadingDialogCoroutine in the fragment's coroutine scope for the tool.
 */
class ToolItemLauncher(private val fragment: OneClickCleanupKingToolFragment, private val item: MainSafeModel) : Function0<Unit> {
    override fun invoke() {
        fragment.launch {
            fragment.loadingDialogCoroutine(item)
        }
    }
}
