/*
 * Dismisses the dialog on click, then runs the optional confirm action if one was given.
 */
package dialog

import android.app.Dialog
import android.view.View

class DismissClickListener(
    private val dialog: Dialog,
    private val onConfirm: (() -> Unit)?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        onConfirm?.invoke()
    }
}
