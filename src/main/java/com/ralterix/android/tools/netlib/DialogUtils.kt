package com.ralterix.android.tools.netlib

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import com.ralterix.android.tools.common.DisplayHelper

/** Dialogs of the network tools. Each one is shown before it is returned. */
object DialogUtils {

    /**
     * A hint pinned to the top of the screen that explains why the location permission is asked
     * for; the caller dismisses it when the permission request ends.
     */
    fun showLocationTipsDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_location_tips, null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setDimAmount(0f)
        dialog.setContentView(view)
        dialog.show()
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.TOP
        lp?.width = DisplayHelper.getScreenWidth(context) - 60
        dialogWindow?.attributes = lp
        return dialog
    }
}
