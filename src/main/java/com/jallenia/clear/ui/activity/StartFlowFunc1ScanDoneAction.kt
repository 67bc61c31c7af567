/*
 * Runs as a no-argument callback when the antivirus scan ends: it opens the result page reporting
 * no suspicious files, then posts FunctionFinishedEvent(2) so listeners mark the scan function as
 * done.
 */
package com.jallenia.clear.ui.activity

import event.clear.FunctionFinishedEvent
import org.greenrobot.eventbus.EventBus
import app.util.ResultLauncher

class StartFlowFunc1ScanDoneAction(
    private val activity: StartFlowFunc1Activity
) : Function0<Unit> {
    override fun invoke() {
        ResultLauncher.startResultActivity(
            context = activity,
            title  = "杀毒完成",
            tips = "扫描完成",
            result = "暂无发现可疑文件，您的手机很健康！",
            lottieName = "lottie_optimize.json",
            resultDisableName = "手机杀毒",
            isRewardVideo = true
        )
        //扫描完成，通知功能已完成
        EventBus.getDefault().post(FunctionFinishedEvent(2))
    }
}
