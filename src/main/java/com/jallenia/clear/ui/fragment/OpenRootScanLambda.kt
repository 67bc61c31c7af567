/*
 * Click action that opens RootScanActivity, building the intent with the fragment's context and
 * starting it through the fragment.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.RootScanActivity

class OpenRootScanLambda(val fragment: SpaceCleanFragment) : () -> Unit {

    override fun invoke() {
        val context = fragment.requireContext()
        fragment.startActivity(Intent(context, RootScanActivity::class.java))
    }
}
