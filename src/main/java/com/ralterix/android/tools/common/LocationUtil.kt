/*
 * Checks, through the application's LocationManager, whether the GPS provider is enabled.
 */
package com.ralterix.android.tools.common

import android.content.Context
import android.location.LocationManager
import com.didichuxing.doraemonkit.util.Utils

object LocationUtil {

    /** Whether GPS location is switched on. */
    @JvmStatic
    fun isGpsEnabled(): Boolean {
        // Without a LocationManager the answer is false.
        val lm = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
