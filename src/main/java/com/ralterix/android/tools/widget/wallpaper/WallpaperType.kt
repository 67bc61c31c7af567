package com.ralterix.android.tools.widget.wallpaper

/** Where a picture is set as wallpaper. */
enum class WallpaperType {
    DesktopWallpaper,
    LockWallpaper,
    DesktopAndLockWallpaper
}
