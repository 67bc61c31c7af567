package app.util

enum class WallpaperTarget{
    /**
     * 桌面壁纸
     */
    DesktopWallpaper,
    /**
     * 锁屏壁纸
     */
    LockWallpaper,
    /**
     * 桌面 & 锁屏壁纸
     */
    DesktopAndLockWallpaper
}
