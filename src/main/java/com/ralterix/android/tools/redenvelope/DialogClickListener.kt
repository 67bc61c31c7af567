/*
 * Handles dialog button clicks through two loosely typed slots whose meaning depends on action.
 * For 0 the slots are a callback and a dialog passed to RewardDialogUtils, for 1 a dialog and an
 * optional callback, and for any other value a QQClearDialog and a WXClearActivity that are closed
 * together.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.view.View
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.WXClearActivity

/**
 * 对话框相关点击事件
 */
class DialogClickListener : View.OnClickListener {
    private val dimensionNature = 0
    private val closeDialog = 1

    val first: Any?
    val second: Any?

    val action: Int

    /**
     * Shorthand for the close action with no callback, so a click only dismisses the given dialog.
     */
    constructor(dialog: Dialog) {
        //关闭对话框
        action = closeDialog
        first = null
        second = dialog
    }

    constructor(action: Int, first: Any?, second: Any?) {
        this.first = first
        this.second = second
        this.action = action
    }

    override fun onClick(view: View) {
        when (action) {
            dimensionNature -> RewardDialogUtils.onDimensionNatureClick(first as Function0<Unit>, second as Dialog, view)

            closeDialog -> {
                val targetDialog = second as Dialog
                targetDialog.dismiss()
                // The callback runs only after the dialog is dismissed, and is skipped when null.
                val callback = first as Function0<*>?
                callback?.invoke()
            }

            else -> {
                //关闭对话框并关闭activity
                val dialog = first as QQClearDialog
                val activity = second as WXClearActivity
                dialog.dismiss()  //关闭对话框
                activity.finish()  //关闭activity
            }
        }
    }
}
