package com.jallenia.clear.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Confirmation dialog: shows [content] with 取消 and 确定; 确定 closes it and runs [onComplete].
 */
class CommonDialog(
    context: Context,
    content: String,
    private val onComplete: () -> Unit
) : AlertDialog(context) {

    init {
        setMessage(content)
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { dialog, _ -> dialog.dismiss() }
        setButton(DialogInterface.BUTTON_POSITIVE, "确定") { dialog, _ ->
            dialog.dismiss()
            onComplete()
        }
    }
}
