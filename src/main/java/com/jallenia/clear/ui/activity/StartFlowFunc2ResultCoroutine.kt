/*
 * Opens the speed-up result page for the second flow and posts FunctionFinishedEvent(1), the same
 * event id the first flow uses, so listeners see the speed-up as finished.
 */
package com.jallenia.clear.ui.activity

import event.clear.FunctionFinishedEvent
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs
import app.util.ResultLauncher

fun StartFlowFunc2Activity.startFlowFunc2Result() {
    // Uses the absolute gap between lastTouchX and lastTouchY as the percentage, so 2f and 9f show
    // 共清理7.0%, and a zero gap shows the clean-background message.
    val res =
        if (abs(lastTouchX - lastTouchY)==0f) "您的手机后台很干净~"
        else "共清理${abs(lastTouchX - lastTouchY)}%"
    ResultLauncher.startResultActivity(
        context = this,
        title  = "手机加速",
        tips = res,
        result = "加速成功",
        lottieName = "lottie_optimize.json",
        resultDisableName = "手机加速",
        isRewardVideo = true
    )
    //加速完成，通知功能已完成
    EventBus.getDefault().post(FunctionFinishedEvent(1))
}
