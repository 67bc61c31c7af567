package com.jallenia.clear.ui.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Builds a hint dialog with a title, a message, a negative button that closes it and a positive
 * button that runs an action; create shows it and closes it when the owner is destroyed.
 */
class CustomHintBuilder {
    private var title: String = ""
    private var message: String = ""
    private var negativeText: String? = null
    private var positiveText: String? = null
    private var dismissOnPositive = true
    private var onPositive: () -> Unit = {}

    fun setTitleAndMessage(title: String, message: String): CustomHintBuilder {
        this.title = title
        this.message = message
        return this
    }

    fun setNegativeButton(text: String): CustomHintBuilder {
        negativeText = text
        return this
    }

    fun setPositiveButton(text: String, dismiss: Boolean, action: () -> Unit): CustomHintBuilder {
        positiveText = text
        dismissOnPositive = dismiss
        onPositive = action
        return this
    }

    fun create(lifecycleOwner: LifecycleOwner, context: Context): AlertDialog {
        val dialog = AlertDialog.Builder(context).setMessage(message).create()
        if (title.isNotEmpty()) dialog.setTitle(title)
        negativeText?.let { dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it) { d, _ -> d.dismiss() } }
        positiveText?.let { dialog.setButton(DialogInterface.BUTTON_POSITIVE, it, null as DialogInterface.OnClickListener?) }
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
            }
        })
        dialog.show()
        // Set after show, so the dialog stays open when the positive action asks it to.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
            onPositive()
            if (dismissOnPositive) dialog.dismiss()
        }
        return dialog
    }
}
