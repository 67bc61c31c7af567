/*
 * Handles the agree button by asking XXPermissions for MANAGE_EXTERNAL_STORAGE, with a
 * GsonResponseConverter built from the context and both callbacks as the result handler, and
 * closes the dialog right after making the request.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.hjq.permissions.XXPermissions

class DeleteCacheClickListener(
    private val context: Context,
    private val dialog: Dialog,
    private val onAgree: () -> Unit,
    private val onCancel: () -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val permissionChecker = XXPermissions.with(context)
        permissionChecker.permission("android.permission.MANAGE_EXTERNAL_STORAGE")
        permissionChecker.request(GsonResponseConverter(context, onAgree, onCancel))
        dialog.dismiss()
    }
}
