/*
 * Dialog listener picked by kind: kind 0, which the two-argument constructor sets, passes the
 * callback, dialog and view to CommonUtil.c. Any other kind dismisses the dialog first and then
 * runs the callback.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View

class DialogCallbackClickListener(
    val kind: Int,
    val dialog: Dialog,
    val callback: (() -> Unit)?
) : View.OnClickListener {

    constructor(callback: (() -> Unit)?, dialog: Dialog) : this(0, dialog, callback)

    override fun onClick(view: View) {
        val callback = callback
        val dialog = dialog
        when (kind) {
            0 -> CommonUtil.c(callback, dialog, view)
            1 -> {
                dialog.dismiss()
                callback?.invoke()
            }
            else -> {
                dialog.dismiss()
                // Unlike kind 1, a null callback here throws NullPointerException after the dialog
                // is already dismissed.
                callback!!.invoke()
            }
        }
    }
}
