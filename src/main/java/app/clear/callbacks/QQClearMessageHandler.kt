/*
 * Dispatches Handler messages for the QQ clean screen by their what code. Code 0 checks storage
 * access and then either starts a scan through QqFileScanner or asks for access. Code -110 adds
 * reported sizes to a running total, -111 and -113 show the given text and reset item states, -112
 * marks scanning, and 110 shows a given size. Other codes do nothing.
 */
package app.clear.callbacks

import android.os.Build
import android.os.Handler
import android.os.Message
import app.util.FileCleanMsg
import app.util.FileUtils
import app.util.QqFileScanner
import com.jallenia.clear.ui.activity.QQClearActivity
import dialog.DialogUtils

/**
 * 自定义Handler回调类
 */
class QQClearMessageHandler(private val activity: QQClearActivity) : Handler.Callback {
    override fun handleMessage(msg: Message):Boolean {
        when (msg.what) {
            0 -> { // 检查存储授权后开始扫描
                // Android 11 and later rely on a persisted URI grant; older versions request
                // MANAGE_EXTERNAL_STORAGE and pass a tips dialog to StoragePermissionLambda.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    var isGrant = false
                    for (p in activity.contentResolver.persistedUriPermissions) {
                        // Only an exact match with this tree URI string counts as granted.
                        if (p.uri.toString() == "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq") {
                            isGrant = true
                            break
                        }
                    }
                    // Without the grant the launcher starts and no scan runs; with it, the new
                    // scan job is kept in scanJob.
                    if (!isGrant) {
                        // 没有授权，跳转授权
                        activity.storagePermissionLauncher.launch(activity.packageName)
                    } else {
                        // 有授权，开始扫描
                        activity.scanJob = QqFileScanner.scanQqFiles(
                            1,
                            activity,
                            activity.cacheKeyMap,
                            activity.mainHandler,
                            QQClearCallback(activity)
                        )
                    }
                } else {
                    val dialog =
                        DialogUtils.showPermissionTipsDialog(activity, null, null)
                    FileUtils.requestPermissionsThen(
                        activity,
                        arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE"),
                        StoragePermissionLambda(dialog, activity)
                    )
                }
            }

            -110 -> { // 累加扫描到的文件大小
                // Sizes are summed into lastTimestamp only while isScanning is false, and a
                // non-FileCleanMsg obj is ignored; sizes of 0 or less are added without a display
                // update.
                if (!activity.isScanning){
                    val fileCleanMsg:FileCleanMsg? = msg.obj as? FileCleanMsg
                    fileCleanMsg?.let {
                        activity.lastTimestamp += it.size
                        if (it.size > 0) {
                            activity.updateSizeDisplay(activity.lastTimestamp)
                        }
                    }
                }

            }

            -113 -> {
                // The cast throws unless obj is a non-null String; -111 has the same requirement.
                val error = msg.obj as String
                activity.showToast(error)
                // 刷新状态
                activity.refreshClearState()
                // 重置状态
                activity.resetItemStates()
            }

            -111 -> {
                val msgStr = msg.obj as String
                activity.showToast(msgStr)
                // 刷新状态
                activity.refreshClearState()
                // 重置状态
                activity.resetItemStates()
            }

            -112 -> {
                if (!activity.isScanning){
                    activity.isScanning = true
                    activity.refreshClearState()
                }
            }

            110 -> {
                // 处理文件大小更新
                val size = msg.obj as? Long
                size?.let {
                    activity.updateSizeDisplay(it)
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false
    }
}
