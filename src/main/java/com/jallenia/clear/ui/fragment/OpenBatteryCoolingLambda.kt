/*
 * Click action that opens BatteryCoolingActivity, building the intent with the fragment's context
 * and starting it through the fragment.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.BatteryCoolingActivity

class OpenBatteryCoolingLambda(val fragment: MFToolsFragment) : () -> Unit {

    override fun invoke() {
        val context = fragment.requireContext()
        fragment.startActivity(Intent(context, BatteryCoolingActivity::class.java))
    }
}
