/*
 * When the dialog is shown, stretches the window of the dialog passed to the constructor to match
 * its parent in both directions; nothing happens if the dialog has no window.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup

class OnShowFullscreenListener(
    private val dialog: Dialog,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        this.dialog.window?.run {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            setLayout(width, height)
        }
    }
}
