/*
 * Opens MainVideoClearActivity from the EveryBodyToolsFragment. It matches
 * OpenVideoClearFromAntAction except for the type of the host fragment.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.MainVideoClearActivity

/**
 * 打开视频清理Activity（从Everybody工具）
 */
class OpenVideoClearFromEverybodyAction(private val fragment: EveryBodyToolsFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), MainVideoClearActivity::class.java))
    }
}
