/*
 * Each helper dismisses the given dialog before running its callback, so the callback always runs
 * with the dialog already closed. None of them reads the view parameter. c, f and g skip a null
 * callback, b and onDialogButtonClick require a callback, and d only dismisses.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View

/**
 * Click bodies of the dialog buttons: each closes the dialog and then runs the button's action.
 */
object CommonUtil {

    fun b(callback: () -> Unit, dialog: Dialog, view: View?) {
        dialog.dismiss()
        callback()
    }

    fun c(callback: (() -> Unit)?, dialog: Dialog, view: View?) {
        dialog.dismiss()
        callback?.invoke()
    }

    fun d(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    fun f(callback: (() -> Unit)?, dialog: Dialog, view: View?) {
        dialog.dismiss()
        callback?.invoke()
    }

    fun g(callback: (() -> Unit)?, dialog: Dialog, view: View?) {
        dialog.dismiss()
        callback?.invoke()
    }

    fun onDialogButtonClick(callback: () -> Unit, dialog: Dialog, view: View?) {
        dialog.dismiss()
        callback()
    }
}
