/*
 * Opens MainImageClearActivity from the space-clean fragment with a plain Intent carrying no
 * extras, using Fragment.startActivity.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.MainImageClearActivity

class MainImageClearAction(private val fragment: SpaceCleanFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(
            Intent(fragment.requireContext(), MainImageClearActivity::class.java)
        )
    }
}
