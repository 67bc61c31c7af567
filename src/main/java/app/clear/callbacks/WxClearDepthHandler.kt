/*
 * Routes each message sent to a WXClearDepthActivity by its what code and updates that activity's
 * totals, views and item list. Code 0 checks storage access and, once it is present, starts a
 * cache scan that is given the activity's handler. Code -120 adds progress sizes, -122 finishes
 * with the summed item sizes, and -121 and -113 report an error. Every branch returns false.
 */
package app.clear.callbacks

import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.View
import app.util.CacheScanner
import app.util.FileUtils
import app.util.FileCleanMsg
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import dialog.DialogUtils
import event.clear.ClearDepthSizeEvent

/**
 * Message callback of [WXClearDepthActivity]: shows scan progress and
 * results, reports errors and starts the scan once storage access is
 * available.
 */
class WxClearDepthHandler(
    private val activity: WXClearDepthActivity
) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            -122 -> {
                // Items of sizes 300 and 700 give a sum of 1000, which is both shown and posted in
                // a ClearDepthSizeEvent.
                var sum = 0L
                for (value in activity.itemMap.values) {
                    sum += value.size
                }
                activity.showTotalSize(sum)
                activity.hideLoadingAnimation()
                org.greenrobot.eventbus.EventBus.getDefault().post(
                    ClearDepthSizeEvent(
                        2,
                        sum
                    )
                )
                // Each item has fileCount and checkedCount reset to 0 and is appended, and the
                // adapter, if set, is told of one insertion at the new last index; three items
                // added to an empty list notify 0, 1 and 2.
                activity.itemMap.values.forEach {
                    it.fileCount = 0
                    it.checkedCount = 0
                    activity.itemList.add(it)
                    activity.adapter?.notifyItemInserted(activity.itemList.size - 1)
                }
                activity.binding.depthAnimationView.cancelAnimation()
                activity.binding.depthAnimationView.visibility = View.GONE
                return false
            }
            -121 -> {
                // message.obj must be a String or the cast throws; the total is then shown as 0.
                activity.showToast(message.obj as String)
                activity.showTotalSize(0L)
                activity.hideLoadingAnimation()
                activity.markItemsNotFound()
                return false
            }
            -120 -> {
                // Adds each reported size to the running total.
                val msg = message.obj
                // Other object types are ignored; a size of 0 or less still adds to the total but
                // leaves the shown size unchanged.
                if (msg is FileCleanMsg) {
                    activity.totalCleanedSize += msg.size
                    if (msg.size > 0) {
                        activity.showTotalSize(activity.totalCleanedSize)
                    }
                }
                return false
            }
            -113 -> {
                // Handled the same as -121, ending at the shared return false.
                activity.showToast(message.obj as String)
                activity.showTotalSize(0L)
                activity.hideLoadingAnimation()
                activity.markItemsNotFound()
            }
            0 -> {
                // On API 30 and above, access counts as present only if a persisted URI permission
                // matches this exact tree URI string; otherwise the launcher is started and no
                // scan begins.
                if (Build.VERSION.SDK_INT >= 30) {
                    var granted = false
                    for (persisted in activity.getContentResolver().persistedUriPermissions) {
                        if (persisted.getUri().toString() ==
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm"
                        ) {
                            granted = true
                            break
                        }
                    }
                    if (!granted) {
                        activity.storagePermissionLauncher.launch(activity.getPackageName())
                        return false
                    }
                    activity.cleanJob = CacheScanner.startScan(
                        1,
                        activity,
                        activity.cacheKeyMap,
                        activity.handler,
                        WXResultStore(activity)
                    )
                    return false
                }
                // Below API 30 the tips dialog is shown first and handed, with the activity, to
                // the callback of the read and write storage permission request.
                val tipsDialog = DialogUtils.showPermissionTipsDialog(
                    activity,
                    null,
                    null
                )
                FileUtils.requestPermissionsThen(
                    activity,
                    arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ),
                    ClearDepthPermissionLambda(tipsDialog, activity)
                )
            }
        }
        return false
    }
}
