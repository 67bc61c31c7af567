package com.jallenia.clear.ui.activity

import event.clear.FunctionFinishedEvent
import ha.c_2
import kotlin.math.abs
import app.util.ResultLauncher

fun StartFlowFunc1Activity.startFlowFunc1Result() {
    // Zero difference shows the clean message; for example, touchX 80 and touchY 65 gives
    // "共清理15.0%".
    val res =
        if (abs(touchX - touchY)==0f) "您的手机后台很干净~"
        else "共清理${abs(touchX - touchY)}%"
    ResultLauncher.startResultActivity(
        activity = this,
        title  = "手机加速",
        content = res,
        resultMessage = "加速成功",
        lottieFileName = "lottie_optimize.json",
        functionName = "手机加速",
        showAdInResultPage = true
    )
    //加速完成，通知功能已完成
    c_2.b().f(FunctionFinishedEvent(1))
}
