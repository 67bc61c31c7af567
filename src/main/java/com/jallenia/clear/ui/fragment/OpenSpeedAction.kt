/*
 * Opens SpeedActivity from the MFToolsFragment by calling the fragment's startActivity with an
 * explicit intent.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.SpeedActivity

/**
 * 打开速度Activity
 */
class OpenSpeedAction(private val fragment: MFToolsFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), SpeedActivity::class.java))
    }
}
