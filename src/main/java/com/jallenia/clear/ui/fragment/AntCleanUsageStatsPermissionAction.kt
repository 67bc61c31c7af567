/*
 * Checks whether the app holds the get_usage_stats app-op and then takes one of two paths. With
 * the permission it opens BatteryRankActivity at once. Without it, it inflates the
 * usage-permission layout and posts a PermissionDialogTask on the UI thread, handing it
 * AntCleanBatteryRankOpenAction.
 */
package com.jallenia.clear.ui.fragment

import android.app.AppOpsManager
import android.content.Intent
import android.os.Process
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.BatteryRankActivity
import com.csxx.cleanmaster.R
import dialog.PermissionDialogTask

/**
 * 耗电排行点击动作：无使用情况权限时弹权限提示 dialog，有权限时直接跳转 BatteryRankActivity
 */
class AntCleanUsageStatsPermissionAction(private val fragment: AntCleanUpToolsFragment) : Function0<Unit> {
    override fun invoke() {
        val appOps = App.getContext().getSystemService("appops") as AppOpsManager
        // checkOpNoThrow returns a mode, and only 0 (AppOpsManager.MODE_ALLOWED) counts as
        // granted. Ignored, errored or default modes all take the dialog path.
        val hasUsageStatsPermission = appOps.checkOpNoThrow(
                "android:get_usage_stats", Process.myUid(), App.getContext().packageName
        ) == 0
        if (hasUsageStatsPermission) {
            val context = fragment.requireContext()
            fragment.startActivity(Intent(context, BatteryRankActivity::class.java))
        } else {
            val context = fragment.requireContext()
            val batteryRankOpenAction = AntCleanBatteryRankOpenAction(fragment)
            val view = LayoutInflater.from(context).inflate(R.layout.fragment_request_useage_permission_dialog, null)
            // Assumes the fragment's context is an AppCompatActivity and throws otherwise.
            val activity = context as AppCompatActivity
            // Nothing is posted once the activity is finishing, so no dialog is attached to a
            // closing window.
            if (!activity.isFinishing) {
                activity.runOnUiThread(PermissionDialogTask(context, false, "使用情况", view, null, batteryRankOpenAction))
            }
        }
    }
}
