/*
 * Opens MainDepthClearActivity from the space-clean fragment with the boolean extra
 * KEY_IS_RESULT_REWARD_VIDEO set to true.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.MainDepthClearActivity

class DepthClearAction(private val fragment: SpaceCleanFragment) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), MainDepthClearActivity::class.java)
        intent.putExtra("KEY_IS_RESULT_REWARD_VIDEO", true)
        fragment.startActivity(intent)
    }
}
