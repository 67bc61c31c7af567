/*
 * Handles clicks with three behaviours picked by the action code. Code 0 forwards a clean callback
 * and a dialog to RewardDialogUtils.onDialogConfirmClick. Code 1 dismisses a dialog and runs an
 * optional callback. Any other code dismisses the QQClearDialog and opens QQClearDepthActivity.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import com.jallenia.clear.ui.fragment.DeleteSelectedApksLambda

class QQClearClickListener(val action: Int, val target: Any?, val extra: Any?) : View.OnClickListener {

    /**
     * Builds action 1 with the callback as target and the dialog as extra.
     */
    constructor(dialog: Dialog, callback: DeleteSelectedApksLambda) : this(1, callback, dialog)

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val doClean = target as () -> Unit
                val context = extra as Dialog
                RewardDialogUtils.onDialogConfirmClick(doClean, context, view)

            }
            1 ->{
                val currentDialog = extra as Dialog
                currentDialog.dismiss() // 关闭当前弹窗
                // The cast is to a nullable type, so a null target leaves only the dismiss.
                val callback = target as (() -> Unit)? // 可选的回调
                callback?.invoke() // 执行回调
            }
            else ->{
                // Unlike code 1 in DepthClickListener, the dialog is the target here and the
                // activity is the extra.
                val dialog = target as QQClearDialog
                val activity = extra as QQClearActivity
                dialog.dismiss()
                val intent = Intent(activity, QQClearDepthActivity::class.java)
                intent.putExtra("adType", "null")
                activity.startActivity(intent)
            }
        }
    }
}
