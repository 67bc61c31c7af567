package app.util

import android.os.Build

/**
 * Tells the phone's system variant, where the wallpaper screens differ.
 */
object ComponentQualifier {
    /** True on Xiaomi's MIUI phones, which have their own wallpaper picker. */
    fun isMiui(): Boolean =
        Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true) || !getSystemProperty("ro.miui.ui.version.name").isNullOrEmpty()

    private fun getSystemProperty(key: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
    } catch (e: Exception) {
        null
    }
}
