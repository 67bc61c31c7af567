/*
 * Shows the battery optimization progress on the tool fragment with a non-cancellable progress
 * dialog and a battery animation. It passes AntCleanBatteryOptimizeDoneAction as the onDone
 * callback.
 */
package com.jallenia.clear.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import dialog.DialogUtils

class AntCleanBatteryOptimizeAction(private val fragment: AntCleanUpToolsFragment) : Function0<Unit> {
    override fun invoke() {
        // requireActivity throws if the fragment is detached. The cast throws if the host is not
        // an AppCompatActivity.
        DialogUtils.showProgressDialog(
                cancelAble = false,
                viewBinding = false,
                autoDismiss = false,
                indicatorText = "耗电优化中",
                indicatorName = "",
                lottieName = "lottie_antclean_battery.json",
                doneTips = "",
                container = fragment.requireActivity() as AppCompatActivity,
                fragmentManager = fragment.parentFragmentManager,
                onDone = AntCleanBatteryOptimizeDoneAction(fragment)
        )
    }
}
