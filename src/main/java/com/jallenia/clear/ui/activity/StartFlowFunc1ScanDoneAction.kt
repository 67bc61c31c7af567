package com.jallenia.clear.ui.activity

import event.clear.FunctionFinishedEvent
import ha.c_2
import app.util.ResultLauncher

/**
 * The callback shows fixed result text, always reporting no suspicious files, then posts
 * FunctionFinishedEvent(2).
 */
class StartFlowFunc1ScanDoneAction(
    private val activity: StartFlowFunc1Activity
) : Function0<Unit> {
    override fun invoke() {
        ResultLauncher.startResultActivity(
            activity = activity,
            title  = "杀毒完成",
            content = "扫描完成",
            resultMessage = "暂无发现可疑文件，您的手机很健康！",
            lottieFileName = "lottie_optimize.json",
            functionName = "手机杀毒",
            showAdInResultPage = true
        )
        //扫描完成，通知功能已完成
        c_2.b().f(FunctionFinishedEvent(2))
    }
}
