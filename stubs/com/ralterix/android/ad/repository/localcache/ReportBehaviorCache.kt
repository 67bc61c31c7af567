// Stand-in for the in-house ad module com.ralterix.android.ad (not served): the report thresholds that the ad server hands out.
// The server is not served, so every threshold stays 0 (off) and activation is never due.
package com.ralterix.android.ad.repository.localcache

object ReportBehaviorCache {
    var splashCpmValue: Int = 0
    var videoCpmValue: Int = 0
    var insertCpmValue: Int = 0
    var feedCpmValue: Int = 0
    var activatePlan: Int = 0
    var cpmComplete: Int = 0
    var lowSplashCpmFilter: Int = 0

    @JvmStatic
    fun canReportActive(): Boolean = false

    fun dump(): String =
        "splashCpmValue=$splashCpmValue, videoCpmValue=$videoCpmValue, insertCpmValue=$insertCpmValue, " +
            "feedCpmValue=$feedCpmValue, activatePlan=$activatePlan, cpmComplete=$cpmComplete, " +
            "lowSplashCpmFilter=$lowSplashCpmFilter"
}
