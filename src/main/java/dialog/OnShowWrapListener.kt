/*
 * When the dialog is shown, sizes the window of the dialog passed to the constructor to wrap its
 * content in both directions; nothing happens if the dialog has no window.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup

class OnShowWrapListener(
    private val dialog: Dialog,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        this.dialog.window?.run {
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(width, height)
        }
    }
}
