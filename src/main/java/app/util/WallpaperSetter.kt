/*
 * Applies an image to the home screen, lock screen or both, and downloads a wallpaper under a name
 * derived from its URL. setWallpaper catches every exception and returns 1 for success, 0 for
 * failure, or 2 when only the home screen was set. downloadWallpaper builds the file name and
 * hands the download to AriaDownloadManagement with a WallpaperDownloadListener.
 */
package app.util

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import kotlin.jvm.internal.Ref
import java.io.File
import java.net.URL
import java.security.MessageDigest
import common.AppInfoHelper

object WallpaperSetter {

    /**
     * bitmap is used on the WallpaperManager paths and file only on the
     * ComponentQualifier.isMiui() intent paths, so callers must supply both.
     */
    fun setWallpaper(
        activity: AppCompatActivity,
        bitmap: Bitmap,
        file: File,
        type: WallpaperTarget
    ): Int {
        // getRealSize includes the system bars, and the image is stretched to it regardless of
        // aspect ratio: 1000×1000 on a 1080×2400 display becomes 1080×2400.
        val displayMetrics = DisplayMetrics().apply {
            widthPixels = AppInfoHelper.getWindowManager().run {
                Point().apply { defaultDisplay.getRealSize(this) }.x
            }
            heightPixels = AppInfoHelper.getWindowManager().run {
                Point().apply { defaultDisplay.getRealSize(this) }.y
            }
        }

        val bitmap2 =
            Bitmap.createScaledBitmap(bitmap, displayMetrics.widthPixels, displayMetrics.heightPixels, true)
        val instance = WallpaperManager.getInstance(activity)
        when (type) {
            WallpaperTarget.DesktopWallpaper -> {
                try {
                    // A null crop hint uses the whole bitmap and true allows backup; any exception
                    // here yields 0.
                    instance.setBitmap(bitmap2, null, true, WallpaperManager.FLAG_SYSTEM)
                    return 1
                } catch (e: Exception) {
                    return 0
                }
            }

            WallpaperTarget.LockWallpaper -> {
                // On this branch the lock screen is not set directly; the file is handed to the
                // theme manager's wallpaper detail screen instead.
                if (ComponentQualifier.isMiui()) {
                    try {
                        val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL")
                        intent.addFlags(1)
                        // getUriForFile throws if file lies outside the paths configured for
                        // authority <package>.fileProvider, which lands in the catch and returns
                        // 0.
                        intent.setDataAndType(
                            FileProvider.getUriForFile(
                                activity,
                                "${activity.packageName}.fileProvider",
                                file
                            ),
                            "image/*"
                        )
                        intent.putExtra("mimeType", "image/*")
                        intent.component = ComponentName(
                            "com.android.thememanager",
                            "com.android.thememanager.activity.WallpaperDetailActivity"
                        )
                        activity.startActivity(intent)
                        // 1 here only means the activity started, not that a wallpaper was
                        // applied.
                        return 1
                    } catch (e: Exception) {
                        return 0
                    }
                } else {
                    try {
                        instance.setBitmap(bitmap2, null, true, WallpaperManager.FLAG_LOCK)
                        return 1
                    } catch (e: Exception) {
                        return 0
                    }

                }
            }

            WallpaperTarget.DesktopAndLockWallpaper -> {
                if (ComponentQualifier.isMiui()) {
                    try {
                        val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL")
                        intent.addFlags(1)
                        intent.setDataAndType(
                            FileProvider.getUriForFile(
                                activity,
                                "${activity.packageName}.fileProvider",
                                file
                            ),
                            "image/*"
                        )
                        intent.putExtra("mimeType", "image/*")
                        intent.component = ComponentName(
                            "com.android.thememanager",
                            "com.android.thememanager.activity.WallpaperDetailActivity"
                        )
                        activity.startActivity(intent)
                        return 1
                    } catch (e: Exception) {
                        return 0
                    }

                } else {
                    try {
                        instance.setBitmap(bitmap2, null, true, WallpaperManager.FLAG_SYSTEM)
                        // The home screen is set first, so a lock-screen failure returns 2 with
                        // the home wallpaper already changed.
                        try {
                            instance.setBitmap(bitmap2, null, true, WallpaperManager.FLAG_LOCK)
                            return 1
                        } catch (e2: Exception) {
                            // 桌面已设置，锁屏设置失败
                            return 2
                        }
                    } catch (e: Exception) {
                        return 0
                    }
                }
            }
        }
        return 0
    }

    @SuppressLint("MissingPermission")
    fun downloadWallpaper(
        context: AppCompatActivity,
        url: String,
        type: WallpaperTarget,
        d: (String) -> Unit                                   //结束回调
    ) {
        // An empty url ends at once, passing an empty string to the callback and starting no
        // download.
        if (TextUtils.isEmpty(url)) {
            d.invoke("")
            return
        }
        // ext is passed to the listener as this holder object rather than as a plain string.
        val ext = Ref.ObjectRef<String>()
        ext.element = ".jpg"
        try {
            val path = URL(url).path
            // Takes the text from the last dot of the URL path, so a query string is left out:
            // ".../img/b.png?w=1" gives ".png". With no dot, substring(-1) throws and ".jpg"
            // stays, as it also does for a malformed URL.
            ext.element = path.substring(path.lastIndexOf("."))
        } catch (unused: Exception) {
        }
        // The file name is the MD5 hex of the URL's UTF-8 bytes plus ext, so the same URL always
        // maps to the same 32-character name.
        val instance = MessageDigest.getInstance("MD5")
        val bytes = url.toByteArray()
        val digest = instance.digest(bytes)
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            var c2 = Integer.toHexString(b.toInt())
            // Bytes below 16, negative ones included, get a leading 0, and then the last two
            // characters are kept: 0x0a gives "0a", and -1 gives "ffffffff" and then "ff".
            if (b < 16) {
                c2 = "0${c2}"
            }
            c2 = c2.substring(c2.length - 2)
            sb.append(c2)
        }
        val s = "$sb${ext.element}"
        AriaDownloadManagement.getInstance()
            .startDownloadFile(
                url, s,
                WallpaperDownloadListener(
                    s,
                    type,
                    "$sb",
                    ext,
                    d,
                    context
                )
            )
    }

}
