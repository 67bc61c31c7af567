/*
 * Opens ClearPunchCardActivity from the ToolFragment by calling the fragment's startActivity with
 * an explicit intent.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.ClearPunchCardActivity

/**
 * 打开打卡Activity
 */
class OpenPunchCardAction(private val fragment: ToolFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), ClearPunchCardActivity::class.java))
    }
}
