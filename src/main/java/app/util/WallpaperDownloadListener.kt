/*
 * Handles the end of a wallpaper download. It copies the downloaded file into a selection
 * directory under md5-based names, then applies it as the desktop wallpaper, the lock-screen
 * wallpaper, or both. Work runs in a coroutine on the Main dispatcher, and file copying, Glide
 * decoding and the wallpaper call are moved to IO. CacheStore keeps the md5 last copied for each
 * target, so an unchanged file is not copied again, and the copy named after the previous md5 is
 * deleted when it changes. Each outcome is passed to resultCallback as a message string.
 */
package app.util

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.ralterix.android.tools.downloader.AriaDownloadCallback
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cache.CacheStore

/**
 * Receives the download result. fileName is looked up inside the download directory, and md5 is
 * both the prefix of the copied file's name and the value compared with CacheStore.
 * fileExtension.element is read only when the download completes, so a value set after
 * construction is the one used. resultCallback gets either a message or an empty string. activity
 * is passed to Glide and WallpaperSetter.
 */
class WallpaperDownloadListener(
    val fileName: String,
    val wallpaperType: WallpaperTarget,
    val md5: String,
    val fileExtension: Ref.ObjectRef<String>,
    val resultCallback: (String) -> Unit,
    val activity: AppCompatActivity
) : AriaDownloadCallback {

    /**
     * Progress updates are ignored; only completion drives any work.
     */
    override fun onDownloadProgress(progress: Int, size: Long) {
        // 在此处可以添加下载进度的处理逻辑
    }

    /**
     * Picks one of three branches from wallpaperType. Each branch ensures its md5-named copy
     * exists, decodes it to a Bitmap, applies it, and then reports a result.
     */
    override fun onDownloadComplete(success: Boolean) {
        // Running on Main means every resultCallback call happens on the main thread. Blocking
        // file and decode steps are wrapped in async(Dispatchers.IO) and awaited.
        CoroutineScope(Dispatchers.Main).launch {
            if (success) {
                val w = File.separator
                // The source is DOWNLOAD_DIR_PATH plus a separator plus fileName, for example
                // "<download dir>/pic.jpg".
                val downloadPath = AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH + w
                val sourcePath = downloadPath + fileName
                val desktopWPaperDir = AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH
                // 目标文件以md5命名
                val desktopWPaperPath = desktopWPaperDir + w + md5 + "_desktop" + fileExtension.element
                val lockWPaperPath = desktopWPaperDir + w + md5 + "_lock" + fileExtension.element
                when (wallpaperType) {
                    WallpaperTarget.DesktopWallpaper -> {
                        val desktopFile = File(desktopWPaperPath)
                        // Falls back to the default when no desktop md5 has been saved yet.
                        val desktopFileMd5 = CacheStore.get("SAVE_DESKTOP_MD5", "") as String
                        // 判断目标文件是否存在
                        if (!desktopFile.exists() || desktopFileMd5 != md5) {
                            val bl =
                                async(Dispatchers.IO) {
                                    // md5变化 删除目标文件
                                    val lockDesktopFile = File(desktopWPaperDir + w + desktopFileMd5 + "_desktop" + fileExtension.element)
                                    if (lockDesktopFile.exists()) {
                                        lockDesktopFile.delete()
                                    }
                                    val sourceFile = File(sourcePath)
                                    // Fails the step without copying if either path is empty or
                                    // the downloaded source file is absent.
                                    if (TextUtils.isEmpty(sourcePath)
                                        || TextUtils.isEmpty(desktopWPaperPath)
                                        || !sourceFile.exists()
                                    ) {
                                        return@async false
                                    }
                                    // copyTo without overwrite throws if the target exists, so it
                                    // is deleted first. An exception from copyTo is reported as a
                                    // failed file operation.
                                    if (desktopFile.exists()) {
                                        desktopFile.delete()
                                    }
                                    try {
                                        sourceFile.copyTo(desktopFile)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        return@async false
                                    }
                                    // Success is judged by the target existing after the copy.
                                    return@async desktopFile.exists()
                                }.await()
                            // On failure the whole launch ends here without saving the md5, so the
                            // next completion tries the copy again.
                            if (!bl) {
                                resultCallback.invoke("文件操作失败！")
                                return@launch
                            } else {
                                // The md5 is recorded only after a successful copy, which keeps
                                // the cache in step with the file on disk.
                                CacheStore.put("SAVE_DESKTOP_MD5", md5)
                            }
                        }
                        // Glide's submit().get() blocks until decoding finishes, so it runs on IO.
                        // Any exception leaves bitmap null.
                        val wallPaperBitmap = async(Dispatchers.IO) {
                            var bitmap: Bitmap? = null
                            try {
                                val cacheFuture = Glide.with(activity)
                                    .asBitmap()
                                    .load(desktopWPaperPath)
                                    .submit()
                                bitmap = cacheFuture.get()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                bitmap
                            }
                            return@async bitmap
                        }.await()
                        // A null bitmap skips the wallpaper call and reports that fetching the
                        // wallpaper failed.
                        if (wallPaperBitmap != null) {
                            // This async is not awaited, but it is a child of the launch, so the
                            // launch finishes only after the wallpaper call and the callback.
                            async(Dispatchers.IO) {
                                // Both the decoded bitmap and the copied file are passed, along
                                // with the target. The integer result is translated into a message
                                // below.
                                val success = WallpaperSetter.setWallpaper(
                                    activity,
                                    wallPaperBitmap,
                                    desktopFile,
                                    wallpaperType
                                )
                                withContext(Dispatchers.Main) {
                                    // 0 maps to a failure message and 2 to a partial-success
                                    // message. Any other value maps to an empty string, which the
                                    // caller receives as the success case.
                                    val state = when (success) {
                                        0 -> "桌面壁纸设置失败！"
                                        2 -> "桌面壁纸部分设置成功"
                                        else -> ""
                                    }
                                    resultCallback.invoke(state)
                                }

                            }
                        } else {
                            // Reached when decoding threw an exception or returned null.
                            resultCallback.invoke("桌面壁纸获取失败")
                        }
                    }

                    // Mirrors the desktop branch, but uses the SAVE_LOCK_MD5 key, the "_lock"
                    // suffix and lock-screen messages.
                    WallpaperTarget.LockWallpaper -> {
                        val lockFile = File(lockWPaperPath)
                        val lockFileMd5 = CacheStore.get("SAVE_LOCK_MD5", "") as String
                        // Same rule as the desktop check: copy when the lock target is missing or
                        // its saved md5 differs.
                        if (!lockFile.exists() || lockFileMd5 != md5) {
                            val bl = async(Dispatchers.IO) {
                                // md5变化 删除目标文件
                                val lockFileOld = File(desktopWPaperDir + w + lockFileMd5 + "_lock" + fileExtension.element)
                                if (lockFileOld.exists()) {
                                    lockFileOld.delete()
                                }
                                val sourceFile = File(sourcePath)
                                if (TextUtils.isEmpty(sourcePath)
                                    || TextUtils.isEmpty(lockWPaperPath)
                                    || !sourceFile.exists()
                                ) {
                                    return@async false
                                }
                                // The old target is removed before copyTo, because copyTo without
                                // overwrite throws when the destination exists.
                                if (lockFile.exists()) {
                                    lockFile.delete()
                                }
                                try {
                                    sourceFile.copyTo(lockFile)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    return@async false
                                }
                                return@async lockFile.exists()
                            }.await()
                            if (!bl) {
                                resultCallback.invoke("文件操作失败！")
                                return@launch
                            }else{
                                // The lock md5 is saved separately from the desktop md5, so each
                                // target's cache is checked on its own.
                                CacheStore.put("SAVE_LOCK_MD5", md5)
                            }
                        }
                        // Decodes the lock copy instead of the desktop copy; a failure leaves the
                        // result null.
                        val wallPaperBitmap = async(Dispatchers.IO) {
                            var bitmap: Bitmap? = null
                            try {
                                val cacheFuture = Glide.with(activity)
                                    .asBitmap()
                                    .load(lockWPaperPath)
                                    .submit()
                                bitmap = cacheFuture.get()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                bitmap
                            }
                            return@async bitmap
                        }.await()
                        if (wallPaperBitmap != null) {
                            async(Dispatchers.IO) {
                                // Passes lockFile and the lock target to the setter.
                                val success = WallpaperSetter.setWallpaper(
                                    activity,
                                    wallPaperBitmap,
                                    lockFile,
                                    wallpaperType
                                )
                                withContext(Dispatchers.Main) {
                                    val state = when (success) {
                                        0 -> "锁屏壁纸设置失败！"
                                        2 -> "锁屏壁纸部分设置成功"
                                        else -> ""
                                    }
                                    resultCallback.invoke(state)
                                }
                            }
                        } else {
                            // Reported when the lock copy could not be decoded.
                            resultCallback.invoke("锁屏壁纸获取失败")
                        }
                    }

                    // Prepares both copies in order, desktop first and then lock. Each copy has
                    // its own md5 check, and a failure in either one ends the launch before any
                    // wallpaper is set.
                    WallpaperTarget.DesktopAndLockWallpaper -> {
                        val desktopFile = File(desktopWPaperPath)
                        val desktopFileMd5 = CacheStore.get("SAVE_DESKTOP_MD5", "") as String
                        // 判断目标文件是否存在
                        if (!desktopFile.exists() || desktopFileMd5 != md5) {
                            val bl =
                                async(Dispatchers.IO) {
                                    // md5变化 删除目标文件
                                    val lockDesktopFile = File(desktopWPaperDir + w + desktopFileMd5 + "_desktop" + fileExtension.element)
                                    if (lockDesktopFile.exists()) {
                                        lockDesktopFile.delete()
                                    }
                                    val sourceFile = File(sourcePath)
                                    if (TextUtils.isEmpty(sourcePath)
                                        || TextUtils.isEmpty(desktopWPaperPath)
                                        || !sourceFile.exists()
                                    ) {
                                        return@async false
                                    }
                                    if (desktopFile.exists()) {
                                        desktopFile.delete()
                                    }
                                    try {
                                        sourceFile.copyTo(desktopFile)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        return@async false
                                    }
                                    return@async desktopFile.exists()
                                }.await()
                            if (!bl) {
                                resultCallback.invoke("文件操作失败！")
                                return@launch
                            }else{
                                CacheStore.put("SAVE_DESKTOP_MD5", md5)
                            }
                        }
                        // Only reached when the desktop copy already matched or was just copied
                        // successfully.
                        val lockFile = File(lockWPaperPath)
                        val lockFileMd5 = CacheStore.get("SAVE_LOCK_MD5", "") as String
                        if (!lockFile.exists() || lockFileMd5 != md5) {
                            val bl = async(Dispatchers.IO) {
                                // md5变化 删除目标文件
                                val lockFileOld = File(desktopWPaperDir + w + lockFileMd5 + "_lock" + fileExtension.element)
                                if (lockFileOld.exists()) {
                                    lockFileOld.delete()
                                }
                                val sourceFile = File(sourcePath)
                                if (TextUtils.isEmpty(sourcePath)
                                    || TextUtils.isEmpty(lockWPaperPath)
                                    || !sourceFile.exists()
                                ) {
                                    return@async false
                                }
                                if (lockFile.exists()) {
                                    lockFile.delete()
                                }
                                try {
                                    sourceFile.copyTo(lockFile)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    return@async false
                                }
                                return@async lockFile.exists()
                            }.await()
                            // If the lock copy fails here, the desktop md5 may already have been
                            // saved, so a retry skips the desktop copy.
                            if (!bl) {
                                resultCallback.invoke("文件操作失败！")
                                return@launch
                            }else{
                                CacheStore.put("SAVE_LOCK_MD5", md5)
                            }
                        }
                        // Only the desktop copy is decoded in this branch; its bitmap serves the
                        // combined target.
                        val wallPaperBitmap = async(Dispatchers.IO) {
                            var bitmap: Bitmap? = null
                            try {
                                val cacheFuture = Glide.with(activity)
                                    .asBitmap()
                                    .load(desktopWPaperPath)
                                    .submit()
                                bitmap = cacheFuture.get()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                bitmap
                            }
                            return@async bitmap
                        }.await()
                        if (wallPaperBitmap != null) {
                            async(Dispatchers.IO) {
                                // Receives desktopFile together with the combined target type, and
                                // WallpaperSetter.setWallpaper handles both screens from it.
                                val success = WallpaperSetter.setWallpaper(
                                    activity,
                                    wallPaperBitmap,
                                    desktopFile,
                                    wallpaperType
                                )
                                // Same result mapping as the single-target branches, with the
                                // combined-branch messages.
                                withContext(Dispatchers.Main) {
                                    val state = when (success) {
                                        0 -> "壁纸壁纸设置失败！"
                                        2 -> "壁纸壁纸部分设置成功"
                                        else -> ""
                                    }
                                    resultCallback.invoke(state)
                                }

                            }
                        } else {
                            // Reported when decoding the desktop copy failed.
                            resultCallback.invoke("壁纸获取失败")
                        }
                    }
                }
            } else {
                // The downloader reported failure, so no file work is attempted.
                resultCallback.invoke("下载失败！")

            }
        }
    }
}
