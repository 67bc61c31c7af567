/*
 * Acts as a click handler for battery ranking. It asks AppOpsManager whether this app holds
 * usage-stats access. If so, it starts BatteryRankActivity. Otherwise it inflates the
 * usage-permission layout and posts a PermissionDialogTask on the UI thread, with
 * OpenBatteryRankAction as the follow-up action.
 */
package com.jallenia.clear.ui.fragment

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.clear.App
import dialog.PermissionDialogTask
import com.jallenia.clear.ui.activity.BatteryRankActivity
import com.csxx.cleanmaster.R

/**
 * 检查使用统计权限并打开电池排行
 */
class CheckUsageStatsPermissionAction(private val fragment: MFToolsFragment) : () -> Unit {
    override fun invoke() {
        val appOps = App.ContextHolder.getContext()
            .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all
        // lead to the dialog. checkOpNoThrow reports these modes without throwing.
        val isAuth = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            App.ContextHolder.getContext().packageName
        ) == AppOpsManager.MODE_ALLOWED

        if (isAuth) {
            fragment.startActivity(Intent(fragment.requireContext(), BatteryRankActivity::class.java))
        } else {
            val context = fragment.requireContext()
            val allow = OpenBatteryRankAction(fragment)
            val view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_request_useage_permission_dialog, null)
            // This cast throws ClassCastException if the host is not an AppCompatActivity.
            val activity: Activity = context as AppCompatActivity
            // When the activity is finishing, nothing is shown.
            if (!activity.isFinishing) {
                activity.runOnUiThread(PermissionDialogTask(context, false, "使用情况", view, null, allow))
            }
        }
    }
}
