/*
 * Agree handler for usage access: it requests PACKAGE_USAGE_STATS through XXPermissions with a
 * PermissionResultCallback, which also receives showDismissAction and the context, then dismisses
 * the dialog.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.hjq.permissions.XXPermissions

class WriteSetting(
    private val context: Context,
    private val dialog: Dialog,
    private val onAgree: () -> Unit,
    private val showDismissAction: Boolean,
    private val onCancel: () -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val permissionChecker = XXPermissions.with(context)
        permissionChecker.permission("android.permission.PACKAGE_USAGE_STATS")
        permissionChecker.request(PermissionResultCallback(onAgree, showDismissAction, context, onCancel))
        dialog.dismiss()
    }
}
