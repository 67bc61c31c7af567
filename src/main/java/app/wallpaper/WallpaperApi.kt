/*
 * Retrofit service with two suspend POST endpoints, each sending its params map as form-encoded
 * fields and returning the decoded response as BaseResponse2<Any>.
 */
package app.wallpaper

import json.BaseResponse2
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.HashMap

interface WallpaperApi {



    @FormUrlEncoded
    @POST("wallpaper/getClassList")
    suspend fun getWallpaperClassList(@FieldMap params: HashMap<String,String>): BaseResponse2<Any>

    /**
     *  获取壁纸列表
     */
    @FormUrlEncoded
    @POST("wallpaper/getList")
    suspend fun getWallpaperList(@FieldMap params: HashMap<String,String>): BaseResponse2<Any>



}
