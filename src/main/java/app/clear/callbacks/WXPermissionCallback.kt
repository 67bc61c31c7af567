/*
 * Handles a permission result: it dismisses the dialog if there is one, shows a failure toast for
 * any result other than 1, and on 1 starts a type-2 scan whose job is stored in clearJob.
 */
package app.clear.callbacks

import android.app.Dialog
import app.util.CacheScanner
import toast.ToastUtil
import com.jallenia.clear.ui.activity.WXClearActivity

class WXPermissionCallback(private val dialog: Dialog?, private val activity: WXClearActivity) : (Int) -> Unit {
    override fun invoke(result: Int) {
        dialog?.dismiss()
        if (result != 1) {
            ToastUtil.showToast("获取权限失败！无法清理")
            return
        }

        activity.clearJob = CacheScanner.startScan(2, activity, activity.cacheKeys, activity.mainHandler, WXClearResultRecorder(activity))
    }
}
