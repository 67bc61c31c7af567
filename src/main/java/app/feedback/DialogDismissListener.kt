/*
 * Dismisses a dialog on click, then runs an optional action. Kind 0 requires the action and throws
 * NullPointerException when it is null; other kinds skip a null action.
 */
package app.feedback

import android.app.Dialog
import android.view.View

class DialogDismissListener : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                action!!.invoke()
            }

            else -> {
                dialog.dismiss()
                action?.invoke()
            }
        }

    }

    private val kind: Int
    private val dialog: Dialog
    private val action: (() -> Unit)?

    constructor(kind: Int, dialog: Dialog, action: (() -> Unit)?) : super() {
        this.kind = kind
        this.dialog = dialog
        this.action = action
    }
}
