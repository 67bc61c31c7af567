/*
 * Starts AppCheckerActivity from the MFToolsFragment through the fragment's own startActivity.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.AppCheckerActivity

/**
 * 打开应用检查Activity
 */
class OpenAppCheckerAction(private val fragment: MFToolsFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), AppCheckerActivity::class.java))
    }
}
