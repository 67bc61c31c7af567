package app.wallpaper

import analytics.AnalyticsConstants

object ApiHolder {

    val api by lazy {
        RetrofitConfig.builder
            .baseUrl(AnalyticsConstants.baseUrl)
            .build()
            .create(WallpaperApi::class.java)
    }
}
