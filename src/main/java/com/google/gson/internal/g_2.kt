package com.google.gson.internal

/**
 * Addresses of the app's agreement pages, opened in the web view from the agreement dialog and
 * the settings: the user agreement ([h]) and the privacy policy ([g]), shipped as asset pages.
 */
object g_2 {
    const val USER_AGREEMENT_URL = "file:///android_asset/user_agreement.html"
    const val PRIVACY_POLICY_URL = "file:///android_asset/privacy_policy.html"

    @JvmStatic
    fun h(): String = USER_AGREEMENT_URL

    @JvmStatic
    fun g(): String = PRIVACY_POLICY_URL
}
