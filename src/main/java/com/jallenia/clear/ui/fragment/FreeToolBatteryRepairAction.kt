/*
 * Builds the repair flow's dialog from the fragment's host activity and parentFragmentManager, so
 * it needs an attached fragment whose host is an AppCompatActivity. The dialog cannot be cancelled
 * or auto-dismissed, and FreeToolBatteryRepairDoneAction is its onDone callback.
 */
package com.jallenia.clear.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import dialog.DialogUtils

/**
 * 开始电池修复流程：展示 Lottie 修复动画，完成后跳转电池修复结果页
 */
class FreeToolBatteryRepairAction(private val fragment: FreeToolFragment) : Function0<Unit> {
    override fun invoke() {
        // The same animation file is given as both lottieName and lottieName2. indicatorName
        // tag_battery sets this flow apart from the cooling flow's tag_cooling, and doneTips
        // matches the text of the done action.
        DialogUtils.showProgressDialog(
                cancelAble = false,
                viewBinding = false,
                autoDismiss = false,
                indicatorText = "正在修复中...",
                indicatorName = "tag_battery",
                lottieName = "lottie_batter_repair.json",
                lottieName2 = "lottie_batter_repair.json",
                doneTips = "电池修复已完成",
                container = fragment.requireActivity() as AppCompatActivity,
                fragmentManager = fragment.parentFragmentManager,
                onDone = FreeToolBatteryRepairDoneAction(fragment)
        )
    }
}
