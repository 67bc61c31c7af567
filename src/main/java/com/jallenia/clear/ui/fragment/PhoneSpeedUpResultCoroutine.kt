/*
 * Opens the speed-up result screen with a message derived from the absolute difference of the two
 * float references, then posts FunctionFinishedEvent(1) on the default EventBus.
 */
package com.jallenia.clear.ui.fragment

import event.clear.FunctionFinishedEvent
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import app.util.ResultLauncher

fun PhoneSpeedUpFragment.phoneSpeedUpResultCoroutine(
    old: Ref.FloatRef,
    now: Ref.FloatRef,
    finish: PhoneSpeedUpFragment
) {
    // Example: old 42.5 and now 30.0 give 12.5, shown in the percent message; equal values give
    // exactly 0 and select the other fixed message.
    val dValue =
        if (abs(old.element - now.element) == 0f) "您的手机后台很干净~" else "共清理${abs(old.element - now.element)}%"
    ResultLauncher.startResultActivity(
        finish.requireContext(),
        "手机加速",
        "加速成功",
        dValue,
        "lottie_optimize.json",
        "手机加速"
    )
    EventBus.getDefault().post(FunctionFinishedEvent(1))
}
