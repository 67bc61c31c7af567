/*
 * Starts RootScanActivity through the fragment's context rather than through
 * fragment.startActivity, using an explicit intent.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.RootScanActivity

/**
 * 打开Root扫描Activity
 */
class OpenRootScanAction(private val fragment: ToolBoxKeyFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, RootScanActivity::class.java))
    }
}
