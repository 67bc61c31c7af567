/*
 * Opens BatteryRankActivity from FreeToolFragment. requireContext throws if the fragment is
 * detached when this runs.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.BatteryRankActivity

/**
 * 打开耗电排行页
 */
class FreeToolBatteryRankOpenAction(private val fragment: FreeToolFragment) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        fragment.startActivity(Intent(context, BatteryRankActivity::class.java))
    }
}
