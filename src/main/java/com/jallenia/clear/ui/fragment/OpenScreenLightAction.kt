/*
 * Starts ScreenLightActivity through the ToolFragment's context rather than through
 * fragment.startActivity, using an explicit intent.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.ScreenLightActivity

/**
 * 打开屏幕亮度Activity
 */
class OpenScreenLightAction(private val fragment: ToolFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, ScreenLightActivity::class.java))
    }
}
