package com.ralterix.android.tools.widget.net

import app.wallpaper.ApiHolder
import cache.CacheStore
import com.ralterix.android.tools.network.BaseResponse
import com.ralterix.android.tools.network.createApi
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The wallpaper server's list endpoints (classId, pageNo, pageSize). */
interface WallpaperApi {

    @FormUrlEncoded
    @POST("wallpaper/getList")
    suspend fun getWallpaperList(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    @FormUrlEncoded
    @POST("video/getList")
    suspend fun getVideoList(@FieldMap params: HashMap<String, String>): BaseResponse<VideoListModel>
}

const val WALLPAPER_BASE_URL = "https://wallpaper-api-cdn.example/"

val apiWallpaper: WallpaperApi by lazy { createApi(CacheStore.get(ApiHolder.SERVER_KEY, WALLPAPER_BASE_URL).toString(), WallpaperApi::class.java) }
