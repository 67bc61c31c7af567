/*
 * Opens MainImageClearActivity from the EveryBodyToolsFragment by calling the fragment's
 * startActivity.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.MainImageClearActivity

/**
 * 打开图片清理Activity
 */
class OpenImageClearAction(private val fragment: EveryBodyToolsFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), MainImageClearActivity::class.java))
    }
}
