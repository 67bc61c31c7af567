/*
 * Callback that starts the scan screen through CleanAdPlugScanActivity.AdPlugScanLauncher, using
 * the fragment's context.
 */
package com.jallenia.clear.ui.fragment

import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity

class StartAdPlugScanLambda(val fragment: ToolBoxKeyFragment) : () -> Unit {

    override fun invoke() {
        val context = fragment.requireContext()
        CleanAdPlugScanActivity.AdPlugScanLauncher.start(context)
    }
}
