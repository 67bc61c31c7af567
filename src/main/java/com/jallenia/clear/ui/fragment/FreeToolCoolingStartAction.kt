/*
 * Starts the cooling flow from the host activity and parentFragmentManager, so the fragment must
 * be attached and hosted by an AppCompatActivity. The dialog cannot be cancelled or
 * auto-dismissed.
 */
package com.jallenia.clear.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import dialog.DialogUtils

/**
 * 开始降温流程：展示 Lottie 降温动画，完成后触发 [FreeToolCoolingDoneAction] 跳转降温结果页
 */
class FreeToolCoolingStartAction(private val fragment: FreeToolFragment) : Function0<Unit> {
    override fun invoke() {
        // The same cooling animation fills both lottieName and lottieName2. indicatorName
        // tag_cooling sets it apart from tag_battery in the repair flow, and doneTips matches the
        // done action's message.
        DialogUtils.showProgressDialog(
                cancelAble = false,
                viewBinding = false,
                autoDismiss = false,
                indicatorText = "正在降温中...",
                indicatorName = "tag_cooling",
                lottieName = "lottie_cooling_start.json",
                lottieName2 = "lottie_cooling_start.json",
                doneTips = "降温已完成",
                container = fragment.requireActivity() as AppCompatActivity,
                fragmentManager = fragment.parentFragmentManager,
                onDone = FreeToolCoolingDoneAction(fragment)
        )
    }
}
