/*
 * Dialog listener with a required callback: kind 0 passes the callback, dialog and view to
 * CommonUtil.b, and any other kind runs the callback and then dismisses.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View

class LockScreenClickListener(
    val kind: Int,
    val dialog: Dialog,
    val callback: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        val callback = callback
        val dialog = dialog
        when (kind) {
            0 -> CommonUtil.b(callback, dialog, view)
            else -> {
                // The callback runs while the dialog is still showing.
                callback.invoke()
                dialog.dismiss()
            }
        }
    }
}
