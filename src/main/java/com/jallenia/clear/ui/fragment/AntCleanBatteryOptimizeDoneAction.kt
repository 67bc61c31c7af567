/*
 * Ends the battery optimization flow by opening the result screen through ResultLauncher with
 * fixed title and message texts.
 */
package com.jallenia.clear.ui.fragment

import app.util.ResultLauncher

class AntCleanBatteryOptimizeDoneAction(private val fragment: AntCleanUpToolsFragment) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        ResultLauncher.startResultActivity(context, "耗电优化", "耗电优化完成", "", "")
    }
}
