package com.ralterix.android.tools.common

/** Address of the animation files that the tools screens load by name. */
object LottieResManager {

    const val LOTTIE_BASE_URL = "https://common-h5.toolsvendor.example/lottie/"

    @JvmStatic
    fun getUrlByName(name: String): String = LOTTIE_BASE_URL + name
}
