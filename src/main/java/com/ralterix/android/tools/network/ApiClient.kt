package com.ralterix.android.tools.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Base address of the tools server. */
const val TOOLS_BASE_URL = "https://common-api.toolsvendor.example/"

private val retrofit: Retrofit by lazy {
    Retrofit.Builder()
        .baseUrl(TOOLS_BASE_URL)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/** The tools server client. */
val apiLib: ApiLib by lazy { retrofit.create(ApiLib::class.java) }
