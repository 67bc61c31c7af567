/*
 * Detects MIUI by reading a system property from the hidden SystemProperties class through
 * reflection.
 */
package com.ralterix.android.tools.common

import android.annotation.SuppressLint
import android.text.TextUtils

object DeviceHelper {

    /** Whether the phone runs MIUI (its version property is set). */
    @JvmStatic
    fun isMIUI(): Boolean = !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"))

    @SuppressLint("PrivateApi")
    private fun systemProperty(key: String): String? = try {
        // Any reflection failure gives null, which isMIUI treats as not MIUI.
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as? String
    } catch (e: Exception) {
        null
    }
}
