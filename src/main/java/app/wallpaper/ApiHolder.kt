package app.wallpaper

import analytics.AnalyticsConstants
import cache.CacheStore

object ApiHolder {
    /** Setting (CacheStore key): the wallpaper server's base URL; the code's address by default. */
    const val SERVER_KEY = "wallpaper_server"

    val api by lazy {
        RetrofitConfig.builder
            .baseUrl(CacheStore.get(SERVER_KEY, AnalyticsConstants.baseUrl).toString())
            .build()
            .create(WallpaperApi::class.java)
    }
}
