/*
 * Starts LightActivity from the memory-cleaner tool fragment, launching it through the fragment's
 * context rather than Fragment.startActivity.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.LightActivity

class LightActivityStarter(private val fragment: MemoryCleanerKingToolFragment) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        val intent = Intent(context, LightActivity::class.java)
        context.startActivity(intent)
    }
}
