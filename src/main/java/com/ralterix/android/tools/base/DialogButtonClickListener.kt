/*
 * Dialog button listener: kinds 0 and 1 pass the dialog and view to helper calls, and any other
 * kind only dismisses the dialog.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View
import com.ralterix.android.tools.redenvelope.RewardDialogUtils

class DialogButtonClickListener(
    val dialog: Dialog,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> CommonUtil.d(dialog, view)
            1 -> RewardDialogUtils.A(dialog, view)
            else -> dialog.dismiss()
        }
    }
}
