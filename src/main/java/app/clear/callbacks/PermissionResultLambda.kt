/*
 * Handles a permission result for the QQ clear screen by first closing the optional dialog. Code 1
 * starts a QQ file scan and keeps its job on the activity. Any other code shows a failure toast.
 */
package app.clear.callbacks

import android.app.Dialog
import toast.ToastUtil
import app.util.QqFileScanner
import com.jallenia.clear.ui.activity.MFQQClearActivity

class PermissionResultLambda(
    private val dialog: Dialog?,
    private val activity: MFQQClearActivity,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val v = p1
        dialog?.dismiss()
        if (v == 1) {
            val clearActivity = activity
            clearActivity.clearJob = QqFileScanner.scanQqFiles(2, clearActivity, clearActivity.cacheKeys,
                clearActivity.mainHandler, MFQQResultStore(clearActivity))
        } else {
            ToastUtil.show("获取权限失败！无法清理")
        }
    }
}
