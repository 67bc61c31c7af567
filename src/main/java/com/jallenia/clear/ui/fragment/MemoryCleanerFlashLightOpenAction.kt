/*
 * Opens FlashLightActivity by calling startActivity on the fragment's context, not on the fragment
 * itself. It needs an attached fragment.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.FlashLightActivity

class MemoryCleanerFlashLightOpenAction(private val fragment: MemoryCleanerKingToolFragment) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, FlashLightActivity::class.java))
    }
}
