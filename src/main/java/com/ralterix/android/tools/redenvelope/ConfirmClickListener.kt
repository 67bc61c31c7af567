/*
 * Dispatches a dialog button click by type: codes 1 and 0 go to RewardDialogUtils helpers with the
 * callback, dialog and view, and any other code runs the callback, then dismisses the dialog.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.view.View

/**
 * 按 type 分发对话框按钮的点击事件
 */
class ConfirmClickListener(val type: Int, val dialog: Dialog, val callback: Function0<Unit>) :
    View.OnClickListener {

    private val privateClick = 1
    private val beginClick = 0

    override fun onClick(view: View) {
        if (type == privateClick) RewardDialogUtils.onPrivateClick(callback, dialog, view)
        else if (type == beginClick) RewardDialogUtils.onBeginClick(callback, dialog, view)
        else {
            callback()
            dialog.dismiss()
        }
    }
}
