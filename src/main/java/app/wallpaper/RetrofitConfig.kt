package app.wallpaper

import json.GsonConverterFactory
import json.GsonProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Retrofit set up for the app's servers: requests go through [EncryptionInterceptor], answers
 * through the decrypting Gson converter.
 */
object RetrofitConfig {
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(EncryptionInterceptor()).build()
    }

    val builder: Retrofit.Builder
        get() = Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory(GsonProvider.gson))
}
