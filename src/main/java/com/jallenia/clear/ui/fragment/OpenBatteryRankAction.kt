/*
 * Starts BatteryRankActivity from the fragment. CheckUsageStatsPermissionAction uses it as the
 * action run after permission is granted.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.BatteryRankActivity

/**
 * 打开电池排行
 */
class OpenBatteryRankAction(private val fragment: MFToolsFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), BatteryRankActivity::class.java))
    }
}
