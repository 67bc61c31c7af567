/*
 * Behaves exactly like MFToolsVirusScanResultDialogAction. MFToolsVirusKillingAction sets this one
 * as its onDone callback.
 */
package com.jallenia.clear.ui.fragment

import app.util.ResultLauncher

/**
 * 病毒查杀完成后跳转扫描结果页
 */
class MFToolsVirusScanResultDialogRetryAction(private val fragment: MFToolsFragment) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        ResultLauncher.startResultActivity(
                context, "病毒查杀", "扫描完成",
                "暂无发现可疑文件，您的手机很健康！",
                "lottie_optimize.json", "手机杀毒"
        )
    }
}
