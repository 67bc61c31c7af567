// Stand-in for the in-house ad module com.ralterix.android.ad (not served): the SDK entry point.
// It counts as initialised, so every ad flow runs; its ads are the plain stand-ins of this module.
package com.ralterix.android.ad.core

import ad.core.GlideImageLoader
import ad.core.ImageLoader
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.AdConstantsProvider
import config.AdConfig

object AdSdk {

    @JvmField
    var debug: Boolean = false

    val lifecycleScope: LifecycleCoroutineScope
        get() = ProcessLifecycleOwner.get().lifecycleScope

    @get:JvmName("lazyConfig")
    private val config: AdConfig by lazy { AdConfig(appKey = "", userRepository = AdConstantsProvider()) }

    private val imageLoader: ImageLoader by lazy { GlideImageLoader() }

    @JvmStatic
    fun isInit(): Boolean = true

    @JvmStatic
    fun getConfig(): AdConfig = config

    @JvmStatic
    fun imageLoader(): ImageLoader = imageLoader

    /** No launch parameter is cached: the ad server that hands it out is not served. */
    @JvmStatic
    fun getLaunchParam(context: Context): String? = null

    /** The ad server is not served, so no launch parameter comes back. */
    suspend fun requestLaunchParam(context: Context, appKey: String): String? = null
}
