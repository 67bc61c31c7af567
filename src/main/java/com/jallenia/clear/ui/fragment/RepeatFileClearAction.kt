/*
 * Opens RepeatBixFileClearActivity from the space-clean fragment with an Intent that has no
 * extras, started through the fragment.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity

class RepeatFileClearAction(private val fragment: SpaceCleanFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                RepeatBixFileClearActivity::class.java
            )
        )
    }
}
