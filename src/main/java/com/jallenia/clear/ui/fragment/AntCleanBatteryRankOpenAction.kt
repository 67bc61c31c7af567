/*
 * Opens BatteryRankActivity from the tool fragment. AntCleanUsageStatsPermissionAction hands this
 * action to PermissionDialogTask on its not-granted path.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.BatteryRankActivity

class AntCleanBatteryRankOpenAction(private val fragment: AntCleanUpToolsFragment) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        fragment.startActivity(Intent(context, BatteryRankActivity::class.java))
    }
}
