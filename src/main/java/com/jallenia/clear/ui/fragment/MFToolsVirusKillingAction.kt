/*
 * Runs the virus-killing flow in order. It refreshes the fragment's app list, may refill
 * functionItems from appItems, reports a click event, and then shows a progress dialog that
 * receives that list. MFToolsVirusScanPermissionAction hands this action to its tips dialog when
 * the storage permission is missing.
 */
package com.jallenia.clear.ui.fragment

import com.didichuxing.doraemonkit.util.LogUtils

import analytics.AnalyticsConstants
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.core.state.b_2
import com.jallenia.clear.App
import com.umeng.analytics.MobclickAgent
import dialog.DialogUtils

/**
 * 手机杀毒流程开始回调：刷新并准备扫描结果列表，之后启动 Lottie 杀毒动画
 */
class MFToolsVirusKillingAction(private val fragment: MFToolsFragment) : Function0<Unit> {
    override fun invoke() {
        // The refresh runs first so that appItems is current before it may be copied below.
        MFToolsFragment.refreshAppList(fragment)
        val resultList = fragment.functionItems
        // resultList is the fragment's own functionItems, so clearing and refilling it changes the
        // fragment's list in place. It is refilled only when its size differs from the value b_2.a
        // returns for APP_KEY, and it is replaced rather than appended to.
        if (resultList.size != b_2.a("APP_KEY")) {
            resultList.clear()
            resultList.addAll(fragment.appItems)
        }
        // Analytics is best effort. Any Exception is printed, and the dialog below still opens.
        try {
            LogUtils.e("MobClickEvent", "cellphone_antivirus_click")
            MobclickAgent.onEvent(App.getContext(), "cellphone_antivirus_click", AnalyticsConstants.params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // onDone here is MFToolsVirusScanResultDialogRetryAction, while the granted path in
        // MFToolsVirusScanPermissionAction uses MFToolsVirusScanResultDialogAction. Both open the
        // same result screen.
        DialogUtils.showProgressDialog(
                cancelAble = false,
                viewBinding = false,
                autoDismiss = false,
                indicatorText = "病毒正在清理中...",
                indicatorName = "INSPECT",
                lottieName = "lottie_virus_killing.json",
                lottieName2 = "lottie_virus_killing.json",
                container = fragment.requireActivity() as AppCompatActivity,
                fragmentManager = fragment.parentFragmentManager,
                resultList = resultList,
                onDone = MFToolsVirusScanResultDialogRetryAction(fragment)
        )
    }
}
