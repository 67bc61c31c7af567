/*
 * Routes a dialog button click by kind. Kind 0, which the two-argument constructor uses, dismisses
 * the dialog and then runs the callback. Kinds 1 to 3 pass the callback, dialog and clicked view
 * to helper methods. Any other kind runs the callback while the dialog is still showing.
 */
package app.feedback

import android.app.Dialog
import android.view.View
import com.ralterix.android.tools.base.CommonUtil
import com.ralterix.android.tools.redenvelope.RewardDialogUtils

/** 按 kind 分派的弹窗按钮点击监听 */
internal class DialogButtonListener(
    private val kind: Int,
    private val dialog: Dialog,
    private val callback: () -> Unit,
) : View.OnClickListener {

    // 普通构造（kind 默认为 0）
    constructor(dialog: Dialog, callback: () -> Unit) : this(0, dialog, callback)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                callback()
            }

            1 -> CommonUtil.onDialogButtonClick(callback, dialog, v)

            2 -> RewardDialogUtils.onRewardDialogClick(callback, dialog, v)

            3 -> RewardDialogUtils.onRewardButtonClick(callback, dialog, v)

            // 先回调再关闭弹窗
            else -> {
                callback()
                dialog.dismiss()
            }
        }
    }
}
