package com.ralterix.android.tools.common

/** Switches of the tools module that the host app sets. */
object Tools {

    /** Whether ads (and the ad-backed reward doubling) are shown; the host may turn it off. */
    @JvmStatic
    var showAd: Boolean = true

    @JvmStatic
    fun isShowAd(): Boolean = showAd
}
