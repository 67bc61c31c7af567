package app.model

/** An empty cell of the wallpaper grid, shown with the no-data image until real items arrive. */
class WallpaperVideoItem
