package com.jallenia.clear.ui.activity

import android.app.ActivityManager

object AccelerateUtils {
    /** Package names of the running app processes, each once; these are what a speed-up stops. */
    fun getAccelerateApps(manager: ActivityManager): List<String> =
        (manager.runningAppProcesses ?: emptyList())
            .flatMap { it.pkgList?.toList() ?: listOf(it.processName) }
            .distinct()
}
