/*
 * Opens the result screen through ResultLauncher with fixed repair texts, the optimize animation
 * and the 电池修复 label, using the fragment's context.
 */
package com.jallenia.clear.ui.fragment

import app.util.ResultLauncher

/**
 * 电池修复完成后跳转结果页
 */
class FreeToolBatteryRepairDoneAction(private val fragment: FreeToolFragment) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        ResultLauncher.startResultActivity(
                context, "电池修复", "电池修复已完成",
                "电池修复已完成", "lottie_optimize.json", "电池修复"
        )
    }
}
