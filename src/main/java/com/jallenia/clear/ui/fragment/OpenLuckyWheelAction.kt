/*
 * Opens LuckyWheelActivity from the ToolFragment by calling the fragment's startActivity with an
 * explicit intent.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.LuckyWheelActivity

/**
 * 打开幸运转盘Activity
 */
class OpenLuckyWheelAction(private val fragment: ToolFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), LuckyWheelActivity::class.java))
    }
}
