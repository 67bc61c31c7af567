/*
 * Closes the given dialog on click; the zero branch and every other code value both do nothing but
 * dismiss it.
 */
package dialog

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(
    private val dialog: Dialog,
    private val code: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (code) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
