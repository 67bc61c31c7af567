/*
 * Shows a plain Dialog around the given view with a drawable background. Exit goes to
 * DialogClickListener. Agree goes to StoragePermissionClickListener, which shares the Ref holding
 * the tips dialog and receives onGranted.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.ralterix.android.tools.redenvelope.DialogClickListener
import kotlin.jvm.internal.Ref

class PermissionTipsDialogRunnable(
    private val context: Context,
    private val view: View,
    private val showPermissionTipsDialog: Ref.ObjectRef<Dialog?>,
    private val onGranted: () -> Unit
) : Runnable {

    var callback: (() -> Unit)? = null

    override fun run() {
        val dialog = Dialog(context)
        dialog.setContentView(view)
        // The background is applied before show() so the first frame already uses it.
        dialog.window?.setBackgroundDrawableResource(com.csxx.cleanmaster.R.drawable.shape_feedback_et)
        dialog.show()
        view.findViewById<View>(com.csxx.cleanmaster.R.id.buExit).setOnClickListener(
            DialogClickListener(dialog)
        )
        // findViewById without ?. throws if the layout lacks buAgree or buExit.
        view.findViewById<View>(com.csxx.cleanmaster.R.id.buAgree).setOnClickListener(
            StoragePermissionClickListener(
                dialog,
                context,
                showPermissionTipsDialog,
                onGranted
            )
        )
    }
}
