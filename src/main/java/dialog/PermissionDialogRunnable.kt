/*
 * Shows a CustomDialog holding the given view with a fixed title and the supplied content. Exit
 * hands the dialog and onExit to ActionClickListener. Agree hands the permission list, the dialog
 * and onAgree to PermissionRequestClickListener, which starts the request.
 */
package dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralterix.android.tools.base.ActionClickListener
import app.dialog.CustomDialog

class PermissionDialogRunnable(
    private val context: Context,
    private val view: View,
    private val content: String,
    private val onExit: () -> Unit,
    private val permissions: ArrayList<String>,
    private val onAgree: () -> Unit
) : Runnable {

    private val title = "权限提示"

    override fun run() {
        val dialog = CustomDialog(context)
        dialog.setContentView(view)
        dialog.show()
        // The ?. calls skip any ID missing from the layout instead of throwing, unlike the other
        // dialog runnables.
        view.findViewById<TextView>(com.csxx.cleanmaster.R.id.tv_dialog_title)?.text = title
        view.findViewById<TextView>(com.csxx.cleanmaster.R.id.tv_dialog_content)?.text = content

        // The dialog is passed into both listeners so they can close it themselves; this method
        // never dismisses it.
        view.findViewById<View>(com.csxx.cleanmaster.R.id.buExit)?.setOnClickListener(
            ActionClickListener(
                dialog,
                onExit
            )
        )
        view.findViewById<View>(com.csxx.cleanmaster.R.id.buAgree)?.setOnClickListener(
            PermissionRequestClickListener(
                context,
                permissions,
                dialog,
                onAgree
            )
        )
    }
}
