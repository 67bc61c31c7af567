package com.ralterix.android.tools.network

import cache.CacheStore
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Base address of the tools server, unless the setting [TOOLS_SERVER_KEY] names another. */
const val TOOLS_BASE_URL = "https://common-api.toolsvendor.example/"

/** CacheStore key of the tools server's base address. */
const val TOOLS_SERVER_KEY = "tools_server"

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

private var toolsClient: Pair<String, ApiLib>? = null

/** The tools server client, for the address that the setting holds now. */
val apiLib: ApiLib
    @Synchronized get() {
        val baseUrl = CacheStore.get(TOOLS_SERVER_KEY, TOOLS_BASE_URL).toString()
        return toolsClient?.takeIf { it.first == baseUrl }?.second
            ?: createApi(baseUrl, ApiLib::class.java).also { toolsClient = baseUrl to it }
    }
