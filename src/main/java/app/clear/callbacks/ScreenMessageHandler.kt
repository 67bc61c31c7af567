/*
 * Routes Handler messages to one of three screens chosen by kind, casting target to that screen's
 * type. Kind 0 drives a scan screen through what codes: starting a scan or asking for storage
 * access, adding up sizes while results arrive, and finishing on a done or error code. Kind 1
 * refreshes a selection summary, and any other kind refreshes per-category sizes in a list
 * whatever the what value. Every branch returns false, so the Handler still runs its own
 * handleMessage afterwards.
 */
package app.clear.callbacks

import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.View
import app.model.SlimmingDownModel
import app.util.CacheScanner
import app.util.FileUtils
import app.util.FileCleanMsg
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.fragment.DepthVideoFragment
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import com.csxx.cleanmaster.R
import dialog.DialogUtils
import format.FileSizeFormatter

class ScreenMessageHandler(
    val kind: Int,
    val target: Any,
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (this.kind) {
            0 -> {
                val activity = this.target as WXClearActivity
                when (msg.what) {
                    0 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        // On API 30 and above the scan needs a persisted document-tree grant,
                        // while below that the runtime read and write storage permissions are
                        // requested instead.
                        if (sdkInt >= 30) {
                            run {
                                // Scan only once access to this tree has been granted and persisted
                                val specialPath =
                                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm"
                                // Only a grant that is already persisted for exactly this tree URI
                                // counts, and the string comparison is exact, so a differently
                                // encoded form of the same tree falls through to the launcher.
                                val paths = activity.contentResolver.persistedUriPermissions
                                for (path in paths) {
                                    if (path.uri.toString() == specialPath) {
                                        // The returned job is kept in clearJob, and return@run
                                        // leaves the block so the permission launcher below is not
                                        // reached.
                                        activity.clearJob =
                                            CacheScanner.startScan(
                                                1,
                                                activity,
                                                activity.cacheKeys,
                                                activity.mainHandler,
                                                WXClearResultStorer(activity),
                                            )
                                        return@run
                                    }
                                }
                                // Reached only when no matching grant was found, and the scan is
                                // not started on this path.
                                activity.storagePermissionLauncher.launch(
                                    activity.packageName
                                )
                            }
                        } else {
                            val permissionDialogHelper =
                                DialogUtils.showPermissionTipsDialog(
                                    activity,
                                    null,
                                    null,
                                )
                            val permissions =
                                arrayOf(
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                )
                            // WXPermissionCallback receives the dialog and the activity, and this
                            // branch does not start the scan directly.
                            FileUtils.requestPermissionsThen(
                                activity,
                                permissions,
                                WXPermissionCallback(permissionDialogHelper, activity),
                            )
                        }
                        // The animation is shown and played in both API branches, even when only a
                        // permission request was made.
                        if (activity.binding.ivBgAb.visibility != View.VISIBLE) {
                            activity.binding.ivBgAb.visibility =
                                View.VISIBLE
                        }
                        activity.binding.ivBgAb.playAnimation()
                    }

                    -122 -> {
                        // scanning acts as a once-only guard: a repeated -122 does nothing, and
                        // once the flag is true the -120 branch stops adding sizes.
                        if (!activity.scanning) {
                            activity.scanning = true
                            activity.refreshTotal()
                            activity.binding.ivBgAb.cancelAnimation()
                        }
                    }

                    -120 -> {
                        val fileCleanMsg = msg.obj as? FileCleanMsg
                        // Sizes are summed only while scanning is false and the payload is a
                        // FileCleanMsg, so a pendingSize of 100 plus a message of 50 gives 150. A
                        // size of 0 or less is still added but triggers no display update.
                        if (!activity.scanning && fileCleanMsg != null) {
                            activity.pendingSize += fileCleanMsg.size
                            if (fileCleanMsg.size > 0) {
                                activity.updateSizeStyle(activity.pendingSize)
                            }
                        }
                    }

                    -121 -> {
                        // -121 and -113 are handled identically, and msg.obj must be a String or
                        // the cast throws.
                        activity.showToast(msg.obj as String)
                        activity.refreshTotal()
                        activity.binding.ivBgAb.cancelAnimation()
                        activity.resetItemViews()
                    }

                    -113 -> {
                        activity.showToast(msg.obj as String)
                        activity.refreshTotal()
                        activity.binding.ivBgAb.cancelAnimation()
                        activity.resetItemViews()
                    }

                    110 -> {
                        // Any payload that is not a Long is ignored.
                        val sizeLong = msg.obj
                        if (sizeLong is Long) {
                            activity.updateSizeStyle(sizeLong)
                        }
                    }
                }
            }

            1 -> {
                val fragment = this.target as DepthVideoFragment
                when (msg.what) {
                    1 -> {
                        // With nothing selected the icon shows unselected and the content layout
                        // is hidden. Otherwise the layout is shown with the formatted selected
                        // size in the title.
                        if (fragment.selectedSize > 0) {
                            if (fragment.binding.contentLayout.visibility != View.VISIBLE) {
                                fragment.binding.contentLayout.visibility =
                                    View.VISIBLE
                            }
                            val size =
                                FileSizeFormatter.formatSize(
                                    0,
                                    fragment.selectedSize,
                                )
                            fragment.binding.titleText.text =
                                String.format(
                                    fragment.getString(R.string.dialog_clear_body_9),
                                    size,
                                )
                            // filterActive is true only when the whole total is selected: with a
                            // total of 500, selecting 500 gives the selected icon, while selecting
                            // 300 gives the unselected one.
                            fragment.filterActive =
                                fragment.totalSize == fragment.selectedSize
                            if (fragment.filterActive) {
                                fragment.binding.imageView
                                    .setImageResource(R.mipmap.icon_auth_select)
                            } else {
                                fragment.binding.imageView
                                    .setImageResource(R.mipmap.icon_auth_unselect)
                            }
                        } else {
                            fragment.binding.imageView.setImageResource(
                                R.mipmap.icon_auth_unselect,
                            )
                            if (fragment.binding.contentLayout.visibility != View.GONE) {
                                fragment.binding.contentLayout.visibility =
                                    View.GONE
                            }
                        }
                    }
                }
            }

            else -> {
                val fragment = this.target as SlimmingDownFragment
                // Runs for every what value. Items are matched by their functionName label, and
                // each matched row is refreshed on its own through notifyItemChanged at its index.
                // Rows whose label matches none of the four cases keep their size.
                for (i in 0 until fragment.slimmingDownList.size) {
                    // Each element is cast to SlimmingDownModel, so any other element type in the
                    // list throws.
                    val model = fragment.slimmingDownList[i] as SlimmingDownModel
                    when (model.functionName) {
                        "相册" -> {
                            model.size = androidx.constraintlayout.core.state.b_2.a("IMAGE_KEY")
                            fragment.slimmingDownAdapter.notifyItemChanged(i)
                        }

                        "视频" -> {
                            model.size = androidx.constraintlayout.core.state.b_2.a("MP4_KEY")
                            fragment.slimmingDownAdapter.notifyItemChanged(i)
                        }

                        "音频" -> {
                            model.size = androidx.constraintlayout.core.state.b_2.a("MP3_KEY")
                            fragment.slimmingDownAdapter.notifyItemChanged(i)
                        }

                        "安装包" -> {
                            model.size = androidx.constraintlayout.core.state.b_2.a("APK_KEY")
                            fragment.slimmingDownAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
        return false
    }
}
