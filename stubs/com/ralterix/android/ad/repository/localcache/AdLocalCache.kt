// Stand-in for the in-house ad module com.ralterix.android.ad (not served): the local counters and flags.
// The privacy consent is kept in SharedPreferences once the splash launcher has attached a context;
// the rest is kept in memory.
package com.ralterix.android.ad.repository.localcache

import android.content.Context
import android.content.SharedPreferences

object AdLocalCache {
    private var prefs: SharedPreferences? = null
    private var privacyAgree = false

    fun attach(context: Context) {
        if (prefs == null) {
            prefs = context.applicationContext.getSharedPreferences("CJAdSdk", Context.MODE_PRIVATE)
        }
    }

    var isPrivacyAgree: Boolean
        get() = prefs?.getBoolean("isPrivacyAgree", privacyAgree) ?: privacyAgree
        set(value) {
            privacyAgree = value
            prefs?.edit()?.putBoolean("isPrivacyAgree", value)?.apply()
        }

    var oaid: String = ""
    var vipDialogShowed: Boolean = false
    var currentTotalAdCount: Int = 0
    var currentAdValueCount: Int = 0
    var totalCpm: Int = 0
    var accessCpmReported: Boolean = false
    var sysInfoReported: Boolean = false
    var reActiveReported: Boolean = false
    var reActiveReportTime: Long = 0L
}
