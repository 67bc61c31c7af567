package com.ralterix.android.tools.widget.net

import com.ralterix.android.tools.network.BaseResponse
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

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

val apiWallpaper: WallpaperApi by lazy {
    Retrofit.Builder()
        .baseUrl(WALLPAPER_BASE_URL)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(WallpaperApi::class.java)
}
