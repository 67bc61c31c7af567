/*
 * Click action that opens KeyAlbumCleanActivity, starting it through the fragment's context rather
 * than the fragment itself.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.KeyAlbumCleanActivity

class OpenKeyAlbumCleanLambda(val fragment: ToolBoxKeyFragment) : () -> Unit {

    override fun invoke() {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, KeyAlbumCleanActivity::class.java))
    }
}
