package app.report

import ad.core.loadAdLoopConfig
import app.feedback.AppLog
import outcome.LoadOutcome

/**
 * Updates the lists from the ad server at start: the black list, then the local-ad rotation config.
 */
internal suspend fun ReportJob() {
    val outcome = ConfigLoaderHolder.reportApi().getBlackList()
    if (outcome is LoadOutcome.Failure) {
        AppLog.logWarning("CJAdSdk.Init", "getBlackList error, code ${outcome.error.code}, msg ${outcome.error.message}")
    }
    loadAdLoopConfig()
}
