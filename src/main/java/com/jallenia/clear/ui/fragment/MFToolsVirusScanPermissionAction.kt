/*
 * Gates the virus scan on MANAGE_EXTERNAL_STORAGE as checked by XXPermissions. When granted, it
 * runs the same steps as MFToolsVirusKillingAction inline (refresh, refill, analytics, progress
 * dialog) but ends in MFToolsVirusScanResultDialogAction. When not granted, it inflates the
 * never-denied tips layout and posts PermissionTipsDialogRunnable on the UI thread, giving it
 * MFToolsVirusKillingAction.
 */
package com.jallenia.clear.ui.fragment

import com.didichuxing.doraemonkit.util.LogUtils

import analytics.AnalyticsConstants
import android.app.Dialog
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.core.state.b_2
import com.jallenia.clear.App
import com.csxx.cleanmaster.R
import com.umeng.analytics.MobclickAgent
import dialog.DialogUtils
import dialog.PermissionTipsDialogRunnable
import com.hjq.permissions.XXPermissions
import kotlin.jvm.internal.Ref

/**
 * 手机杀毒点击权限动作：无存储权限时弹权限引导 dialog，有权限时刷新扫描列表并启动 Lottie 杀毒动画。
 */
class MFToolsVirusScanPermissionAction(private val fragment: MFToolsFragment) : Function0<Unit> {
    override fun invoke() {
        if (XXPermissions.isGranted(App.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            MFToolsFragment.refreshAppList(fragment)
            // functionItems is changed in place. It is cleared and refilled from appItems only
            // when its size differs from b_2.a("APP_KEY"), so a matching size keeps the current
            // entries.
            val resultList = fragment.functionItems
            if (resultList.size != b_2.a("APP_KEY")) {
                resultList.clear()
                resultList.addAll(fragment.appItems)
            }
            // Any Exception from logging or MobclickAgent is printed and swallowed, so the scan
            // dialog still opens.
            try {
                LogUtils.e("MobClickEvent", "cellphone_antivirus_click")
                MobclickAgent.onEvent(App.getContext(), "cellphone_antivirus_click", AnalyticsConstants.params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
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
                    onDone = MFToolsVirusScanResultDialogAction(fragment)
            )
        } else {
            val context = fragment.requireContext()
            // This variable holds MFToolsVirusKillingAction, which runs the same flow as the
            // granted branch but ends in the retry result action.
            val permissionDeniedAction = MFToolsVirusKillingAction(fragment)
            // Starts with a null element and is passed into PermissionTipsDialogRunnable. This
            // method never reads it.
            val dialogRef = Ref.ObjectRef<Dialog?>()
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
            val activity = context as AppCompatActivity
            // Nothing is posted if the activity is finishing. The cast above throws if the context
            // is not an AppCompatActivity.
            if (!activity.isFinishing) {
                activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, permissionDeniedAction))
            }
        }
    }
}
