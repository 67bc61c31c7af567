package app.model

/** A wallpaper of the wallpaper server's list: its id and image URL. */
class WallpaperItem(val id: Int = 0, val url: String = "")
