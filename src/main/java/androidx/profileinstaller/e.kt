/*
 * Runs one of several actions chosen by the integer a on the payload b, with each branch casting b
 * to the type it needs, so a mismatched b throws ClassCastException. Branch 4 checks notification
 * access for a SlimmingDownActivity. It then either shows that activity's notification dialog or
 * posts a permission dialog on the UI thread, with a different listener depending on which check
 * failed.
 */
package androidx.profileinstaller

import android.media.MediaCodec
import android.provider.Settings
import android.view.LayoutInflater
import app.clear.callbacks.ResultOrSlimmingAction
import app.clear.callbacks.SlimmingDownAction
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import dialog.PermissionDialogTask
import app.util.NotificationAccessChecker

class e(val a: Int, val b: Any) : Runnable {

    override fun run() {
        // Any a other than 2 or 4 reaches the else branch, which calls b as a no-argument
        // function.
        when (a) {
            2 -> (b as MediaCodec).start()
            4 -> {
                val slimmingDownActivity = b as SlimmingDownActivity
                // Two checks gate the dialog: the NotificationAccessChecker result, then whether
                // this package appears in the secure setting; showNotificationDialog runs only
                // when both pass.
                if (NotificationAccessChecker.isGranted(slimmingDownActivity)) {
                    val packageName = App.context.packageName
                    // Colon-separated list of enabled notification listener components
                    val enabledListeners = Settings.Secure.getString(
                        App.context.contentResolver,
                        "enabled_notification_listeners"
                    )
                    val listenerEnabled = if (enabledListeners != null) {
                        // This is a case-sensitive substring test on the whole setting value, and
                        // a missing setting counts as not enabled.
                        enabledListeners.contains(packageName!!, false)
                    } else {
                        false
                    }
                    if (listenerEnabled) {
                        slimmingDownActivity.showNotificationDialog()
                    } else {
                        // Listener tagged 1 is used when isGranted passes but the setting lacks
                        // this package; the outer else uses SlimmingDownAction tagged 0 instead.
                        val actionDialogActionListener = ResultOrSlimmingAction(
                            1,
                            slimmingDownActivity
                        )
                        val inflate =
                            LayoutInflater.from(slimmingDownActivity).inflate(com.csxx.cleanmaster.R.layout.fragment_request_useage_permission_dialog, null)
                        // Skips posting while the activity is finishing, so no dialog is attached
                        // to a closing window, and the inflated view is dropped.
                        if (!slimmingDownActivity.isFinishing) {
                            slimmingDownActivity.runOnUiThread(
                                PermissionDialogTask(
                                    slimmingDownActivity,
                                    true,
                                    "通知权限",
                                    inflate,
                                    null,
                                    actionDialogActionListener
                                )
                            )
                        }
                    }
                } else {
                    // Reached when isGranted is false; the layout and title match the other path,
                    // and only the listener differs.
                    val actionDialogActionListener = SlimmingDownAction(
                        0,
                        slimmingDownActivity
                    )
                    val inflate =
                        LayoutInflater.from(slimmingDownActivity).inflate(com.csxx.cleanmaster.R.layout.fragment_request_useage_permission_dialog, null)
                    if (!slimmingDownActivity.isFinishing) {
                        slimmingDownActivity.runOnUiThread(
                            PermissionDialogTask(  slimmingDownActivity,  true, "通知权限", inflate, null, actionDialogActionListener)
                        )
                    }
                }
            }
            else -> (b as Function0<Unit>).invoke()
        }
    }
}
