/*
 * Extension on MainFragment that ends the boost flow. It builds a message from the before and
 * after usage, opens the result screen, and then posts a FunctionFinishedEvent.
 */
package com.jallenia.clear.ui.fragment

import app.util.ResultLauncher
import event.clear.FunctionFinishedEvent
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * 加速完成后跳转到结果界面
 */
fun MainFragment.showBoostResult(beforeUsage: Ref.FloatRef, afterUsage: Ref.FloatRef,) {
    // Uses the absolute difference, so the order of the two values does not matter. For example,
    // 62.5 and 48.0 give 共清理14.5%, while equal values give the clean message.
    var clearText =
        if (abs(beforeUsage.element - afterUsage.element) == 0f) "您的手机后台很干净~" else "共清理${abs(beforeUsage.element - afterUsage.element)}%"
    ResultLauncher.startResultActivity(
        requireContext(),
        "手机加速",
        "加速成功",
        clearText,
        "lottie_optimize.json",
        "手机加速"
    )
    // Posted only after the result screen has been launched, carrying the value 1.
    EventBus.getDefault().post(FunctionFinishedEvent(1))
}
