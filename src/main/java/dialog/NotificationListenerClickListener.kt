/*
 * Handles the agree button for notification access. It requests BIND_NOTIFICATION_LISTENER_SERVICE
 * with an OptionalDeniedCallback that wraps both callbacks. It then calls
 * NotificationAccessChecker.check with the context and dismisses the dialog last.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import app.util.NotificationAccessChecker
import com.hjq.permissions.XXPermissions

class NotificationListenerClickListener(
    private val context: Context,
    private val dialog: Dialog,
    private val onAgree: () -> Unit,
    private val onCancel: () -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val permissionChecker = XXPermissions.with(context)
        permissionChecker.permission("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
        permissionChecker.request(OptionalDeniedCallback(onAgree, onCancel))
        NotificationAccessChecker.check(context)
        dialog.dismiss()
    }
}
