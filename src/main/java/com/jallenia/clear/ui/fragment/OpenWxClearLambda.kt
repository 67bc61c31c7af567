/*
 * Click action that opens WXClearActivity, building the intent with the fragment's context and
 * starting it through the fragment.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.WXClearActivity

class OpenWxClearLambda(val fragment: AntCleanUpToolsFragment) : () -> Unit {

    override fun invoke() {
        val context = fragment.requireContext()
        fragment.startActivity(Intent(context, WXClearActivity::class.java))
    }
}
