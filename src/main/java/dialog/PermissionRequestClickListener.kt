package dialog

import android.content.Context
import android.view.View
import k4.c0_2
import app.dialog.CustomDialog

class PermissionRequestClickListener(
    private val context: Context,
    private val permissions: ArrayList<String>,
    private val dialog: CustomDialog,
    private val onGranted: () -> Unit
) : View.OnClickListener {

    /**
     * Passes the whole list to c. The dialog is not dismissed here; it goes to
     * DialogPermissionCallback with onGranted.
     */
    override fun onClick(v: View?) {
        c0_2(context)
            .apply {
                c(permissions)
            }.d(
                DialogPermissionCallback(
                    dialog,
                    onGranted,
                    context
                )
            )
    }
}
