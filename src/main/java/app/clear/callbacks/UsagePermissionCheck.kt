/*
 * Opens AppUninstallActivity from a ResultActivity when the app holds usage-stats access, and
 * otherwise shows the usage-permission dialog with a settings action and an open-uninstall action.
 * Any call made less than one second after the previous one is dropped, measured against the
 * shared GpsUtils.lastClickTime.
 */
package app.clear.callbacks

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.view.LayoutInflater
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.csxx.cleanmaster.R
import app.util.GpsUtils
import dialog.PermissionDialogTask

// Throttled action: open AppUninstallActivity when usage access is granted, otherwise
// show the usage-permission dialog
class UsagePermissionCheck(private val activity: ResultActivity) : () -> Unit {
    private val launchFlag: Boolean = false

    override fun invoke() {
        val ts = System.currentTimeMillis()
        val interval = ts - GpsUtils.lastClickTime
        val isFastClick = interval < 1000L
        // lastClickTime is updated even when the click is dropped, so taps 500 ms apart keep being
        // dropped: at 0, 500 and 1000 ms, only the first runs.
        GpsUtils.lastClickTime = ts

        if (!isFastClick) {
        val ctx = App.ContextHolder.getContext()
        val appOps = ctx.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            ctx.packageName
        )
        // Only MODE_ALLOWED counts as granted; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all
        // lead to the dialog.
        val hasPermission = mode == AppOpsManager.MODE_ALLOWED

        if (hasPermission) {
            activity.startTargetActivity(AppUninstallActivity::class.java, launchFlag)
        } else {
            val cancelAction = OpenUninstallAction(activity)
            val settingsAction = OpenSettingsAction(1, activity)
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.fragment_request_useage_permission_dialog, null)
            if (!activity.isFinishing) {
                activity.runOnUiThread(
                    PermissionDialogTask(activity, false, "使用情况", view, settingsAction, cancelAction)
                )
            }
        }
        }
    }
}
