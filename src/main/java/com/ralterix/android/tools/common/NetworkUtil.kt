package com.ralterix.android.tools.common

import android.net.ConnectivityManager
import com.didichuxing.doraemonkit.util.Utils

object NetworkUtil {

    /** Whether the active connection is Wi-Fi. */
    @JvmStatic
    fun isWifiData(): Boolean =
        WifiUtils.getNetWorkType(Utils.getApp()) == ConnectivityManager.TYPE_WIFI
}
