/*
 * Opens the result screen through ResultLauncher with fixed cooling texts, the optimize animation
 * and the 电池降温 label. It needs an attached fragment.
 */
package com.jallenia.clear.ui.fragment

import app.util.ResultLauncher

/**
 * 降温完成后跳转降温结果页
 */
class FreeToolCoolingDoneAction(private val fragment: FreeToolFragment) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        ResultLauncher.startResultActivity(
                context, "电池降温", "降温已完成",
                "降温已完成", "lottie_optimize.json", "电池降温"
        )
    }
}
