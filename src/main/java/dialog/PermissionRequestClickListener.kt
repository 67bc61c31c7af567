package dialog

import android.content.Context
import android.view.View
import com.hjq.permissions.XXPermissions
import app.dialog.CustomDialog

class PermissionRequestClickListener(
    private val context: Context,
    private val permissions: ArrayList<String>,
    private val dialog: CustomDialog,
    private val onGranted: () -> Unit
) : View.OnClickListener {

    /**
     * Passes the whole list to permission(). The dialog is not dismissed here; it goes to
     * DialogPermissionCallback with onGranted.
     */
    override fun onClick(v: View?) {
        XXPermissions.with(context)
            .apply {
                permission(permissions)
            }.request(
                DialogPermissionCallback(
                    dialog,
                    onGranted,
                    context
                )
            )
    }
}
