/*
 * Downloads a wallpaper image or video by URL and applies it to the home screen, the lock screen
 * or both, reporting failures to the caller as text through a callback. setDesktopImage hands the
 * URL to AriaDownloadManagement under a file name made from the URL's MD5. Its completion callback
 * then copies the download into a per-screen file in DOWNLOAD_SELECT_DIR_PATH, decodes it with
 * Glide off the main thread and passes it to setWallpaperImage, which returns 1, 2 or 0. MMKV keys
 * SAVE_DESKTOP_MD5, SAVE_LOCK_MD5 and SAVE_VIDEO_MD5 record which URL each copied file belongs to,
 * so a repeat request for the same URL can skip the copy. setDynamicPicturesImage follows the same
 * download-and-copy path for an mp4, then opens the system live wallpaper chooser for
 * VideoLiveWallpaperService.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.service.wallpaper.WallpaperService
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.ralterix.android.tools.common.DeviceHelper
import com.ralterix.android.tools.common.DisplayHelper
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.downloader.AriaDownloadCallback
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL
import java.security.MessageDigest

object WallpaperUtils {

    /**
     * Request code passed to startActivityForResult when the live wallpaper chooser opens, so the
     * calling activity's onActivityResult sees the outcome under 1102.
     */
    const val DynamicVideo_CODE = 1102

    /**
     * 将 Bitmap 缩放以适应屏幕尺寸
     */
    private fun scaleBitmapToContainScreen(
        originalBitmap: Bitmap,
        screenMetrics: DisplayMetrics
    ): Bitmap {

        // Stretches to exactly the screen's width and height without keeping the aspect ratio: a
        // 1000x1000 image on a 1080x2400 screen becomes 1080x2400, scaled 1.08 across and 2.4
        // down. The last argument turns on bilinear filtering.
        val scaledBitmap = Bitmap.createScaledBitmap(
            originalBitmap,
            screenMetrics.widthPixels,
            screenMetrics.heightPixels,
            true
        )

        return scaledBitmap
    }


    /**
     * 设置壁纸
     */
    @SuppressLint("MissingPermission")
    internal fun setWallpaperImage(
        context: AppCompatActivity,
        imgBitmap: Bitmap,
        imgFile: File,
        wallpaperType: WallpaperType
    ): Int {

        // Only width and height are filled in, from DisplayHelper; no other DisplayMetrics field
        // is read by the scaling step.
        val metrics = DisplayMetrics().apply {
            widthPixels = DisplayHelper.getScreenWidth(context)
            heightPixels = DisplayHelper.getScreenHeight(context)
        }

        // Every setBitmap call below receives this scaled copy, while the MIUI branches hand
        // imgFile to another app, which therefore gets the unscaled file.
        val bitmap = scaleBitmapToContainScreen(imgBitmap, metrics)

        val wallpaperManager = WallpaperManager.getInstance(context)


        // Return codes: 1 means every requested target was set or the MIUI activity was started, 0
        // means nothing was set, and 2 (both-screens case only) means the home screen was set but
        // the lock screen failed.
        if (wallpaperType == WallpaperType.DesktopWallpaper) {
            try {
                // A null crop hint uses the whole bitmap, true allows backup, and FLAG_SYSTEM
                // limits the change to the home screen; any exception maps to 0.
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                return 1
            } catch (e: Exception) {
                return 0
            }
        }
        if (wallpaperType == WallpaperType.LockWallpaper) {
            // On MIUI the lock screen image is handed to the theme manager's detail activity,
            // where the user confirms it; returning 1 only means that activity started, not that
            // the wallpaper was applied.
            if (DeviceHelper.isMIUI()) {
                try {
                    val componentName = ComponentName(
                        "com.android.thememanager"
                        /* 包名 */,
                        "com.android.thememanager.activity.WallpaperDetailActivity"/* 类名 */
                    )
                    val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL")
                    // The read grant lets the theme manager open the content URI. The authority
                    // packageName + ".fileProvider" must match a FileProvider declared for this
                    // app, and imgFile must lie under one of its configured paths, or
                    // getUriForFile throws IllegalArgumentException.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(
                        FileProvider.getUriForFile(
                            context,
                            context.packageName + ".fileProvider",
                            imgFile
                        ),
                        "image/*"
                    )
                    intent.putExtra("mimeType", "image/*")
                    intent.component = componentName
                    // With an explicit component, a device lacking the theme manager throws
                    // ActivityNotFoundException here.
                    context.startActivity(intent)
                    return 1
                } catch (e: Exception) {
                    // Only a missing activity falls back to setting the lock screen directly; any
                    // other failure, such as the FileProvider error above, returns 0 with no
                    // fallback.
                    if (e is ActivityNotFoundException) {
                        try {
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                            return 1
                        } catch (e: Exception) {
                            return 0
                        }
                    }
                    return 0
                }
            }
            // Reached only on non-MIUI devices, since every MIUI path above returns.
            try {
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                return 1
            } catch (e: Exception) {
                return 0
            }
        }
        // Any type other than desktop or lock, such as DesktopAndLockWallpaper, lands here and
        // targets both screens.
        if (DeviceHelper.isMIUI()) {
            var isSuccess = false
            try {
                val componentName = ComponentName(
                    "com.android.thememanager"
                    /* 包名 */,
                    "com.android.thememanager.activity.WallpaperDetailActivity"/* 类名 */
                )
                val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(
                    FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileProvider",
                        imgFile
                    ),
                    "image/*"
                )
                intent.putExtra("mimeType", "image/*")
                intent.component = componentName
                context.startActivity(intent)
                return 1
            } catch (e: Exception) {
                if (e is ActivityNotFoundException) {
                    try {
                        // isSuccess flips between the two calls, so a failure in the lock call
                        // returns 2 (home set, lock not) while a failure in the first call returns
                        // 0.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                        isSuccess = true
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                        return 1
                    } catch (e: Exception) {
                        if (isSuccess) {
                            return 2
                        } else {
                            return 0
                        }

                    }
                }
                return 0
            }
        } else {
            // Same two-step order as the MIUI fallback: home screen first, then lock screen, with
            // isSuccess telling 2 apart from 0.
            var isSuccess = false
            try {
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                isSuccess = true
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                return 1
            } catch (e: Exception) {
                return if (isSuccess) {
                    2
                } else {
                    0
                }

            }
        }
    }

    /**
     * Copies inFile over outFile and returns false for an empty path or a missing source. The old
     * target is deleted first because copyTo without overwrite throws FileAlreadyExistsException
     * when the target exists; if that delete or the copy fails, the exception reaches the caller,
     * which is why every call site wraps this in try.
     */
    fun copyFile(inFile: String, outFile: String): Boolean {
        if (TextUtils.isEmpty(inFile) || TextUtils.isEmpty(outFile))return false
        val copyFile = File(inFile)
        if (!copyFile.exists()) return false
        val copyToFile = File(outFile)
        if (copyToFile.exists()) {
            copyToFile.delete()
        }
        copyFile.copyTo(copyToFile)
        // Existence of the target is the only success check; sizes are not compared.
        return copyToFile.exists()
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the string's UTF-8 bytes, used here as a
     * stable file name and cache key for a URL.
     */
    fun md5(content: String): String {

        val digest = MessageDigest.getInstance("MD5")
        val result = digest.digest(content.toByteArray())
        val sb = StringBuilder(result.size * 2)
        for (b in result) {
            // toInt sign-extends, so byte -1 gives "ffffffff" and byte 5 gives "5"; the check pads
            // small and negative values with a leading zero, and keeping the last two characters
            // yields "ff" and "05".
            var s = Integer.toHexString(b.toInt())
            if (b < 0x10) s = "0$s"
            sb.append(s.substring(s.length - 2))

        }

        return sb.toString()
    }


    /**
     * Downloads the image at url and applies it to the screens chosen by type, calling backResult
     * with the outcome text. Work after the download runs in a new main-thread coroutine, with
     * file copies, decoding and wallpaper calls moved to Dispatchers.IO; a type other than the
     * three checked below finishes without calling backResult.
     */
    @SuppressLint("MissingPermission")
    fun setDesktopImage(
        context: AppCompatActivity, url: String, type: WallpaperType,
        backResult: ((String) -> Unit)
    ) {

        // An empty URL is reported at once, before any download starts.
        if (TextUtils.isEmpty(url)) {
            backResult.invoke("壁纸URL为空")
            return
        }

        var fileType = ".jpg"
        // A URL that java.net.URL cannot parse makes the constructor throw, which also leaves
        // ".jpg".
        try {
            val parsedUrl = URL(url)
            val urlPath = parsedUrl.path
            // Takes everything from the first dot in the file name, e.g. "/a.b/c.d.png" gives ".d.png".
            // With no dot, substring(-1) throws and ".jpg" is kept.
            val urlFileName = urlPath.substring(urlPath.lastIndexOf("/") + 1)
            fileType = urlFileName.substring(urlFileName.indexOf("."))

        } catch (_: Exception) {
        }
        // Hashing the URL gives the same file name for the same URL each time; a URL whose file
        // name is "x.png" downloads as the 32 hex characters followed by ".png".
        val md5Key = md5(url)
        val fileName = "${md5Key}${fileType}"



        AriaDownloadManagement.getInstance().startDownloadFile(
            url,
            fileName,
            object : AriaDownloadCallback {
                override fun onDownloadComplete(isOK: Boolean) {
                    // Every backResult call below runs on the main thread, either in this scope
                    // directly or through withContext(Dispatchers.Main).
                    CoroutineScope(Dispatchers.Main).launch {
                        if (!isOK) {
                            backResult.invoke("下载失败！")
                            return@launch
                        }
                        // The downloader writes into DOWNLOAD_DIR_PATH under fileName; each branch
                        // copies from this path and never modifies it.
                        val downloadFilePath =
                            "${AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH}${File.separator}${fileName}"

                        if (type == WallpaperType.DesktopWallpaper) {
                            val desktopImgPath =
                                "${AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH}${File.separator}${md5Key}_desktop${fileType}"
                            val desktopFile = File(desktopImgPath)
                            val lastMD5Key = MMKVUtil.get("SAVE_DESKTOP_MD5", "") as String
                            // The copy is skipped only when the per-screen file exists and
                            // SAVE_DESKTOP_MD5 names the same URL; a first run reads an empty
                            // stored key, so it copies.
                            if (!desktopFile.exists() || lastMD5Key != md5Key) {

                                val result = async(Dispatchers.IO) {
                                    // The previous URL's copy is removed so one desktop image
                                    // stays in the folder; its name is rebuilt with the current
                                    // request's extension, and when the stored key equals md5Key
                                    // this is the target itself, deleted just before being
                                    // recopied.
                                    val lastImgFile = File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH+File.separator+"${lastMD5Key}_desktop${fileType}")
                                    if (lastImgFile.exists()){
                                        lastImgFile.delete()
                                    }

                                    try {
                                        copyFile(downloadFilePath, desktopImgPath)
                                    } catch (e: Exception) {
                                        false
                                    }
                                }.await()
                                if (!result) {
                                    backResult.invoke("文件操作失败！")
                                    return@launch
                                }
                                // The key is saved only after a successful copy, so a failed copy
                                // leaves the old key and the next call tries again.
                                MMKVUtil.save("SAVE_DESKTOP_MD5", md5Key)
                            }
                            // Glide's submit().get() blocks, so it runs on IO; with no size given
                            // it decodes at the image's own size, and any failure becomes null.
                            val bitmap = async(Dispatchers.IO) {
                                try {
                                    return@async Glide.with(context)
                                        .asBitmap()
                                        .load(desktopImgPath)
                                        .submit()
                                        .get()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                null
                            }.await()
                            if (bitmap == null) {
                                backResult.invoke("桌面壁纸获取失败")
                                return@launch
                            }

                            // This job is not awaited: the coroutine returns at once and
                            // backResult is called later from inside it. Result 1 falls to the
                            // else branch, so only 0 and 2 produce failure text.
                            async(Dispatchers.IO) {
                                val result =
                                    setWallpaperImage(context, bitmap, desktopFile, type)
                                val msg = when (result) {
                                    0 -> "桌面壁纸设置失败！"
                                    2 -> "桌面壁纸部分设置成功"
                                    else -> ""
                                }
                                withContext(Dispatchers.Main) {
                                    backResult.invoke(msg)
                                }
                            }
                            return@launch

                        } else if (type == WallpaperType.LockWallpaper) {
                            // Mirrors the desktop branch with the _lock file name and the
                            // SAVE_LOCK_MD5 key.
                            val lockImgPath =
                                "${AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH}${File.separator}${md5Key}_lock${fileType}"
                            val lockFile = File(lockImgPath)

                            val lastMD5Key = MMKVUtil.get("SAVE_LOCK_MD5", "") as String

                            if (!lockFile.exists() || lastMD5Key != md5Key) {

                                val result = async(Dispatchers.IO) {
                                    val lastImgFile = File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH+File.separator+"${lastMD5Key}_lock${fileType}")
                                    if (lastImgFile.exists()){
                                        lastImgFile.delete()
                                    }
                                    try {
                                        copyFile(downloadFilePath, lockImgPath)
                                    } catch (e: Exception) {
                                        false
                                    }
                                }.await()
                                if (!result) {
                                    backResult.invoke("文件操作失败！")
                                    return@launch
                                }
                                MMKVUtil.save("SAVE_LOCK_MD5", md5Key)
                            }

                            val bitmap = async(Dispatchers.IO) {
                                try {
                                    return@async Glide.with(context)
                                        .asBitmap()
                                        .load(lockImgPath)
                                        .submit()
                                        .get()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                null
                            }.await()

                            if (bitmap == null) {
                                backResult.invoke("锁屏壁纸获取失败")
                                return@launch
                            }

                            // lockFile is passed along, so on MIUI the theme manager receives the
                            // lock copy.
                            async(Dispatchers.IO) {
                                val result =
                                    setWallpaperImage(context, bitmap, lockFile, type)
                                val msg = when (result) {
                                    0 -> "锁屏壁纸设置失败！"
                                    2 -> "锁屏壁纸部分设置成功"
                                    else -> ""
                                }
                                withContext(Dispatchers.Main) {
                                    backResult.invoke(msg)
                                }
                            }
                            return@launch

                        } else if (type == WallpaperType.DesktopAndLockWallpaper) {
                            // Each per-screen copy is refreshed against its own stored key; if
                            // only the lock key already matches and its file exists, only the
                            // desktop copy is made.
                            val desktopImgPath =
                                "${AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH}${File.separator}${md5Key}_desktop${fileType}"
                            val lockImgPath =
                                "${AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH}${File.separator}${md5Key}_lock${fileType}"
                            val desktopFile = File(desktopImgPath)

                            var lastMD5Key = MMKVUtil.get("SAVE_DESKTOP_MD5", "") as String


                            if (!desktopFile.exists() || lastMD5Key != md5Key) {
                                val isCopyDesktop = async(Dispatchers.IO) {
                                    val lastImgFile = File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH+File.separator+"${lastMD5Key}_desktop${fileType}")

                                    if (lastImgFile.exists()){
                                        lastImgFile.delete()
                                    }

                                    try {
                                        copyFile(downloadFilePath, desktopImgPath)
                                    } catch (e: Exception) {
                                        false
                                    }
                                }.await()
                                if (!isCopyDesktop) {
                                    backResult.invoke("文件操作失败！")
                                    return@launch
                                }
                                MMKVUtil.save("SAVE_DESKTOP_MD5", md5Key)
                            }
                            val lockFile = File(lockImgPath)
                            // lastMD5Key must be reloaded here, since the value read above is the
                            // desktop key and would pick the wrong old lock file to delete.
                            lastMD5Key = MMKVUtil.get("SAVE_LOCK_MD5", "") as String
                            if (!lockFile.exists() || lastMD5Key != md5Key) {
                                val isCopyLock = async(Dispatchers.IO) {
                                    val lastImgFile = File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH+File.separator+"${lastMD5Key}_lock${fileType}")

                                    if (lastImgFile.exists()){
                                        lastImgFile.delete()
                                    }
                                    try {
                                        copyFile(downloadFilePath, lockImgPath)
                                    } catch (e: Exception) {
                                        false
                                    }
                                }.await()
                                if (!isCopyLock) {
                                    backResult.invoke("文件操作失败！")
                                    return@launch
                                }
                                MMKVUtil.save("SAVE_LOCK_MD5", md5Key)
                            }

                            // Only the desktop copy is decoded and passed on; setWallpaperImage
                            // applies that one image to both screens for this type.
                            val bitmap = async(Dispatchers.IO) {
                                try {
                                    return@async Glide.with(context)
                                        .asBitmap()
                                        .load(desktopImgPath)
                                        .submit()
                                        .get()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                null
                            }.await()
                            if (bitmap == null) {
                                backResult.invoke("壁纸获取失败")
                                return@launch
                            }

                            async(Dispatchers.IO) {
                                val result =
                                    setWallpaperImage(context, bitmap, desktopFile, type)
                                val msg = when (result) {
                                    0 -> "壁纸壁纸设置失败！"
                                    2 -> "壁纸壁纸部分设置成功"
                                    else -> ""
                                }
                                withContext(Dispatchers.Main) {
                                    backResult.invoke(msg)
                                }
                            }
                            return@launch
                        }
                    }
                }

                // Progress updates are ignored; only onDownloadComplete drives the flow.
                override fun onDownloadProgress(progress: Int, fileSize: Long) {
                }
            })


    }


    //设置动态视频壁纸
    @SuppressLint("MissingPermission")
    fun setDynamicPicturesImage(
        context: AppCompatActivity,
        url: String,
        isVoice: Boolean,
        backErrorResult: ((String) -> Unit)
    ) {
        // An empty URL is reported at once, before any download starts.
        if (TextUtils.isEmpty(url)) {
            backErrorResult.invoke("壁纸URL为空")
            return
        }


        // Downloads under the URL's MD5 plus ".mp4", then copies into one fixed slot, video.mp4 in
        // DOWNLOAD_SELECT_DYNAMIC_DIR_PATH, which each new video overwrites; SAVE_VIDEO_MD5
        // records which URL the slot holds.
        val md5Key = md5(url)
        val fileName = "${md5Key}.mp4"
        AriaDownloadManagement.getInstance().startDownloadFile(
            url,
            fileName,
            object : AriaDownloadCallback {
                override fun onDownloadComplete(isOK: Boolean) {
                    CoroutineScope(Dispatchers.Main).launch {
                        if (!isOK) {
                            backErrorResult.invoke("下载失败！")
                            return@launch
                        }
                        val downloadFilePath = "${AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DYNAMIC_DIR_PATH}${File.separator}video.mp4"


                        val videoFile = File(downloadFilePath)

                        val lastMD5Key = MMKVUtil.get("SAVE_VIDEO_MD5", "") as String

                        // Skipped when video.mp4 exists and already holds this URL's video; no old
                        // file needs deleting, since copyFile replaces video.mp4 in place.
                        if (!videoFile.exists() || lastMD5Key != md5Key) {
                            val result = async(Dispatchers.IO) {
                                val copyFilePath = "${AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH}${File.separator}${fileName}"

                                try {
                                    copyFile(copyFilePath, downloadFilePath)
                                } catch (e: Exception) {
                                    false
                                }
                            }.await()

                            if (!result) {
                                backErrorResult.invoke("文件操作失败！")
                                return@launch
                            }
                            MMKVUtil.save("SAVE_VIDEO_MD5", md5Key)
                        }

                        // isVoice is stored under VOICE_WALLPAPER_KEY before the chooser opens.
                        MMKVUtil.save("VOICE_WALLPAPER_KEY", isVoice)
                        // The callback is called here, once the file is in place and before the
                        // wallpaper is cleared or the chooser opened, so it does not tell whether
                        // the user applies the live wallpaper; that outcome reaches the activity's
                        // onActivityResult with DynamicVideo_CODE.
                        backErrorResult("")

                        try {
                            val wallpaperManager =
                                WallpaperManager.getInstance(context)
                            // clear() resets to the system default wallpaper before the chooser
                            // opens, so the old wallpaper is gone even if the user leaves the
                            // chooser; any Throwable is ignored so the chooser still opens.
                            wallpaperManager.clear()
                        }catch (_:Throwable){}
                        val intent =
                            Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                        // EXTRA_LIVE_WALLPAPER_COMPONENT preselects VideoLiveWallpaperService in
                        // this app, so the chooser opens on its preview.
                        intent.putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(
                                context,
                                VideoLiveWallpaperService::class.java
                            )
                        )
                        context.startActivityForResult(
                            intent,DynamicVideo_CODE
                        )
                    }

                }

                override fun onDownloadProgress(progress: Int, fileSize: Long) {
                    // progress is not shown
                }
            })
    }
}
