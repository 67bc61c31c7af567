/*
 * Permission outcome callback for WXClearDepthActivity: it dismisses the optional dialog, then
 * result 1 starts a cache scan whose job is kept in cleanJob and whose completion goes to
 * WXResultStore; any other result shows a failure toast.
 */
package app.clear.callbacks

import android.app.Dialog
import app.util.CacheScanner
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import toast.ToastUtil

class ClearDepthPermissionLambda(private val dialog: Dialog?,
    private val activity: WXClearDepthActivity) : (Int) -> Unit {
    override fun invoke(result: Int) {
        dialog?.dismiss()
        if (result == 1) {
            val cacheKeyMap = activity.cacheKeyMap
            val mainHandler = activity.handler
            val onComplete = WXResultStore(activity)
            activity.cleanJob = CacheScanner.startScan(2, activity, cacheKeyMap, mainHandler, onComplete)
        } else {
            ToastUtil.showToast("获取权限失败！无法清理")
        }
    }
}
