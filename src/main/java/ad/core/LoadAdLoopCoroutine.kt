/*
 * Fetches the ad loop-play configuration through the report API and only logs the outcome; a
 * failure logs its code and message and is neither rethrown nor retried.
 */
package ad.core

import app.feedback.AppLog
import app.report.ConfigLoaderHolder
import outcome.LoadOutcome

internal suspend fun loadAdLoopConfig() {
    AppLog.logDebug("CJAdSdk.Init", "start to loadAdLoopConfig ")
    val outcome = ConfigLoaderHolder.reportApi().getAdLoopPlay()
    if (outcome is LoadOutcome.Success) {
        AppLog.logDebug(
            "CJAdSdk.Init",
            "loadAdLoopConfig success"
        )
    } else if (outcome is LoadOutcome.Failure) {
        AppLog.logDebug(
            "CJAdSdk.Init",
            "loadAdLoopConfig error, code ${outcome.error.code}, msg ${outcome.error.message}"
        )
    }
}
