/*
 * Permission outcome callback for QQClearActivity: it dismisses the optional dialog, then result 1
 * starts scanQqFiles, keeps the job in scanJob and reports to QqClearResultCallback; any other
 * result shows a failure toast.
 */
package app.clear.callbacks

import android.app.Dialog
import com.jallenia.clear.ui.activity.QQClearActivity
import toast.ToastUtil
import app.util.QqFileScanner

class StoragePermissionLambda(private val dialog: Dialog?,
    private val activity: QQClearActivity) : (Int) -> Unit {
    override fun invoke(result: Int) {
        dialog?.dismiss()
        if (result == 1) {
            val cacheKeyMap = activity.cacheKeyMap
            val mainHandler = activity.mainHandler
            activity.scanJob =
                QqFileScanner.scanQqFiles<Any>(2, activity, cacheKeyMap, mainHandler, QqClearResultCallback(activity))
        } else {
            ToastUtil.showToast("获取权限失败！无法清理")
        }
    }
}
