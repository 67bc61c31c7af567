package com.ralterix.android.tools.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Base address of the tools server. */
const val TOOLS_BASE_URL = "https://common-api.toolsvendor.example/"

/** A client of [type] for the server at [baseUrl], with the tools' timeouts and Gson. */
fun <T> createApi(baseUrl: String, type: Class<T>): T =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(type)

/** The tools server client. */
val apiLib: ApiLib by lazy { createApi(TOOLS_BASE_URL, ApiLib::class.java) }
