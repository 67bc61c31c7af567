/*
 * Sets up reporting once a launch parameter is available: the cached value is used first,
 * otherwise one is requested with the app key. With neither, it returns without reporting
 * anything. After that it reports launch and system info, starts ReportJob, and sends the launch
 * conversion event.
 */
package ad.core

import android.content.Context
import app.feedback.AppLog
import app.report.ReportHelper
import app.report.ReportJob
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import config.AdConfig
import convert.ConvertEvents
import kotlinx.coroutines.launch

internal suspend fun initAdSdk(context: Context, config: AdConfig) {
    val ctx: Context = context
    val cfg: AdConfig = config

    var launchParam = AdSdk.getLaunchParam(ctx)
    if (launchParam.isNullOrEmpty()) {
        launchParam = AdSdk.requestLaunchParam(ctx, cfg.appKey)
    }
    if (launchParam.isNullOrEmpty()) {
        return
    }

    // This runs in processScope and is not awaited.
    ReportHelper.processScope.launch {
        ReportHelper.reportAppLaunch(launchParam)
    }
    ReportHelper.reportSysInfo()
    AppLog.logDebug("CJAdSdk.Init", "开始从服务端更新名单， oaid ${AdLocalCache.oaid}")
    ReportHelper.processScope.launch {
        ReportJob()
    }
    AppLog.logDebug("CJAdSdk.Init", "开始发送BDConvertLaunch事件")
    ConvertEvents.sendLaunch(ctx)
    AppLog.logDebug("CJAdSdk.Init", "发送BDConvertLaunch事件完成。")
    return
}
