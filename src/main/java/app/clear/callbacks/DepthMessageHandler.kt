/*
 * Routes Handler messages either to the QQ depth-clean activity or to the depth file fragment,
 * chosen by messageType at construction. For the activity, what 0 starts the animation and then
 * starts the scan when a matching storage grant exists or asks for access otherwise. What -110
 * adds each reported file size to a running total, and -112 sums the grouped items and fills the
 * list. What -111 or -113 show an error and mark nothing found. For the fragment, what 1 refreshes
 * the selection header.
 */
package app.clear.callbacks

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.View
import format.FileSizeFormatter
import app.util.FileUtils
import app.util.QqFileScanner
import app.util.FileCleanMsg
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import com.jallenia.clear.ui.fragment.DepthFileFragment
import com.csxx.cleanmaster.R
import dialog.DialogUtils
import event.clear.ClearDepthSizeEvent
import org.greenrobot.eventbus.EventBus

/**
 * target must be a QQClearDepthActivity when messageType is 0 and a DepthFileFragment otherwise; a
 * mismatch fails the cast only when a message arrives.
 */
internal class DepthMessageHandler(
    private val messageType: Int,
    private val target: Any
) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        // Every path returns false, so the Handler still runs its own handleMessage after this
        // callback.
        return when (messageType) {
            0 -> {
                val activity = target as QQClearDepthActivity
                when (message.what) {
                    // Start scanning: show the animation and check storage access
                    0 -> {
                        if (activity.binding.ivBgAb.visibility != View.VISIBLE) {
                            activity.binding.ivBgAb.visibility = View.VISIBLE
                        }
                        if (activity.binding.ivBgAb.isAnimating) {
                            activity.binding.ivBgAb.resumeAnimation()
                        } else {
                            activity.binding.ivBgAb.playAnimation()
                        }

                        // From Android 11 access goes through persisted document-tree grants;
                        // older versions request the read and write storage permissions at runtime
                        // instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val persist =
                                activity.contentResolver.persistedUriPermissions
                            persist.forEach {
                                // Only this one exact tree URI counts as access; the string is
                                // compared as-is, so a grant on any other tree does not match.
                                if (it.uri.toString() == "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq") {
                                    activity.clearJob =
                                        QqFileScanner.scanQqFiles(
                                            1,
                                            activity,
                                            activity.cacheKeys,
                                            activity.handler,
                                            QQClearDepthCallback(activity)
                                        )
                                    // This returns from handleMessage itself, not only from the
                                    // forEach lambda, so the permission launcher below is skipped
                                    // once a match is found.
                                    return false
                                }
                            }
                            // Reached only when no persisted grant matched, including when there
                            // are none at all.
                            activity.storagePermissionLauncher.launch(activity.packageName)
                        } else {
                            val tipsDialog =
                                DialogUtils.showPermissionTipsDialog(activity, null, null)
                            FileUtils.requestPermissionsThen(
                                activity, arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ), DialogOrSpeedCallback(
                                    0,
                                    tipsDialog,
                                    activity
                                )
                            )
                        }
                        false
                    }
                    // A scanned file was reported
                    -110 -> {
                        // Payloads that are not FileCleanMsg are ignored. Zero sizes still add to the
                        // total but do not refresh the display.
                        val msg = message.obj
                        if (msg is FileCleanMsg) {
                            activity.totalSize += msg.size
                            if (msg.size > 0) {
                                activity.showTotalSize(activity.totalSize)
                            }
                        }
                        false
                    }

                    // Scan finished
                    -112 -> {
                        // The total is rebuilt from itemsByKey rather than taken from the running
                        // totalSize of -110, so the shown and posted size match the grouped items;
                        // items of 300 and 700 give 1000.
                        var mTotalSize = 0L
                        val size = activity.itemsByKey.entries
                        size.forEach {
                            mTotalSize += it.value.size
                        }
                        activity.showTotalSize(mTotalSize)
                        activity.stopScanAnimation()
                        EventBus.getDefault().post(ClearDepthSizeEvent(1, mTotalSize))
                        // Each item's status and file count are reset to 0 before it is added to
                        // dataList.
                        size.forEach {
                            it.value.status = 0
                            it.value.fileCount = 0
                            activity.dataList.add(it.value)
                            // Each item is announced at its new last index; with three rows
                            // already present, the first added item is notified at position 3. A
                            // null adapter skips the notice but the item is still added.
                            activity.adapter?.notifyItemInserted(activity.dataList.size - 1)
                        }

                        false
                    }
                    -113 -> {
                        // message.obj must be a String here; it is shown as a toast before the
                        // total is reset to zero.
                        activity.showToast(message.obj as String)
                        activity.showTotalSize(0)
                        activity.stopScanAnimation()
                        activity.markNotFound()
                        false
                    }
                    -111 -> {
                        // Handled exactly like -113.
                        activity.showToast(message.obj as String)
                        activity.showTotalSize(0)
                        activity.stopScanAnimation()
                        activity.markNotFound()
                        false
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> {
                val depthFileFragment = target as DepthFileFragment
                // Only what 1 is handled for the fragment; other codes change nothing.
                if (message.what == 1) {
                    // A positive selection shows the header with the formatted selected size; zero
                    // or less hides it.
                    if (depthFileFragment.selectedSize > 0) {
                        if (depthFileFragment.binding.contentLayout.visibility != View.VISIBLE) {
                            depthFileFragment.binding.contentLayout.visibility = View.VISIBLE
                        }
                        val format = FileSizeFormatter.format(
                            0,
                            depthFileFragment.selectedSize
                        )
                        depthFileFragment.binding.titleText.text =
                            String.format(
                                depthFileFragment.getString(R.string.dialog_clear_body_9),
                                format
                            )
                        // All counts as selected only when the sizes are equal, for example 500 of
                        // 500; 400 of 500 shows the unselected icon.
                        depthFileFragment.isAllSelected =
                            depthFileFragment.scannedSize == depthFileFragment.selectedSize
                        if (depthFileFragment.isAllSelected) {
                            depthFileFragment.binding.imageView.setImageResource(R.mipmap.icon_auth_select)
                        } else {
                            depthFileFragment.binding.imageView.setImageResource(R.mipmap.icon_auth_unselect)
                        }
                    } else {
                        // With nothing selected the icon is reset, while isAllSelected keeps its
                        // last value.
                        depthFileFragment.binding.imageView.setImageResource(R.mipmap.icon_auth_unselect)
                        if (depthFileFragment.binding.contentLayout.visibility != View.GONE) {
                            depthFileFragment.binding.contentLayout.visibility = View.GONE
                        }
                    }
                }
                false
            }
        }
    }
}
