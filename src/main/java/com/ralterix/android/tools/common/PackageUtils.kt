package com.ralterix.android.tools.common

import android.app.WallpaperManager
import android.content.Context

object PackageUtils {

    /** Whether the live wallpaper in use is this app's own. */
    @JvmStatic
    fun isThemeWallpaper(context: Context): Boolean = try {
        WallpaperManager.getInstance(context).wallpaperInfo?.packageName == context.packageName
    } catch (e: Exception) {
        false
    }
}
