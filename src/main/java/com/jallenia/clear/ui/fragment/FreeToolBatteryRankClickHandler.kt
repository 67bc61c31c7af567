/*
 * Applies the same two-step gate as the uninstall tool, but for BatteryRankActivity: storage
 * permission through requireStoragePermission, then an AppOpsManager usage-stats check. Granted
 * access opens the battery ranking screen directly; otherwise a usage-permission dialog is posted
 * on the UI thread, with FreeToolBatteryRankOpenAction as its grant callback.
 */
package com.jallenia.clear.ui.fragment

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.BatteryRankActivity
import com.csxx.cleanmaster.R
import dialog.PermissionDialogTask

class FreeToolBatteryRankClickHandler(private val fragment: FreeToolFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.requireStoragePermission {
            // Only MODE_ALLOWED counts as access; every other mode returned by checkOpNoThrow
            // sends control to the dialog branch.
            val hasUsageStats = App.ContextHolder.getContext()
                .getSystemService(Context.APP_OPS_SERVICE).let { obj ->
                    val appOpsManager = obj as AppOpsManager
                    appOpsManager.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        Process.myUid(),
                        App.ContextHolder.getContext().packageName
                    ) == AppOpsManager.MODE_ALLOWED
                }
            if (hasUsageStats) {
                val intent = Intent(fragment.requireContext(), BatteryRankActivity::class.java)
                fragment.startActivity(intent)
            } else {
                // Ask the user to grant usage access first
                val context = fragment.requireContext()
                val onGranted = FreeToolBatteryRankOpenAction(fragment)
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                // Casting the context throws if it is not an AppCompatActivity; a finishing
                // activity gets no dialog, so the tap then has no visible effect.
                val activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(
                        PermissionDialogTask(context, false, "使用情况", view, null, onGranted)
                    )
                }
            }
        }
    }
}
