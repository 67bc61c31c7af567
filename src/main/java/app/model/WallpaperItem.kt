package app.model

/**
 * A wallpaper of the wallpaper server's list: its id and image URL; [position] is its index among
 * the wallpapers of the grid, which sets its column spacing.
 */
class WallpaperItem(val id: Int = 0, val url: String = "", val position: Int = 0)
