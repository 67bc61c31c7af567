/*
 * Sends ad-related reports from anywhere in the process without blocking the caller. Each entry
 * point launches a coroutine on one process-wide lifecycle scope, calls the matching ReportApi
 * method and logs the Success or Failure. Ad fills and CPM values also update counters in
 * AdLocalCache as part of reporting. Activation is reached from three paths: an ad fill, a
 * successful CPM report when activatePlan is 2, and a successful launch report when
 * lowSplashCpmFilter is 0. All three pass through the canReportActive gate in reportActive. The
 * CPM-threshold and retention reports are launched as separate coroutines only after their parent
 * report succeeds.
 */
package app.report

import androidx.annotation.RestrictTo
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.feedback.AppLog
import app.report.ConfigLoaderHolder.reportApi
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.launch
import outcome.LoadOutcome
import java.util.Calendar

/**
 * 广告上报
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object ReportHelper {
    // 进程级生命周期协程作用域，首次使用时创建
    internal val processScope: LifecycleCoroutineScope by lazy {
        // The lifecycle scope of ProcessLifecycleOwner lasts as long as the process and dispatches
        // on the main thread by default, so the suspend ReportApi calls launched here must not
        // block.
        ProcessLifecycleOwner.get().lifecycleScope
    }

    /**
     * Returns the same lazy scope as processScope, so the two are used interchangeably below.
     */
    internal fun getProcessLifecycleScope() = processScope

    /**
     * 激活上报
     */
    internal fun reportActive() {
        // The gate is checked on the calling thread before any coroutine starts, so a blocked
        // activation costs no launch. Every activation path funnels through this check.
        if (!ReportBehaviorCache.canReportActive()) {
            // 如果拦截判断，不进行上报
            return;
        }
        AppLog.logDebug(TAG, "激活上报开始...")
        processScope.launch {
            // Outcomes other than Success or Failure fall through both branches and are not
            // logged.
            val result = reportApi().reportActive()
            if (result is LoadOutcome.Success) {
                AppLog.logDebug(TAG, "激活上报成功。")
            } else if (result is LoadOutcome.Failure) {
                AppLog.logWarning(
                    TAG,
                    "激活上报失败。 code:${result.error.code}, message ${result.error.message}"
                )
            }
        }
    }

    // --- 1. reportAdEvent (核心事件上报) ---

    internal fun reportAdEvent(
        requestId: String?,
        eventType: AdEventType,
        platformId: String = "-1",
        adPosition: AdPosition,
        cpm: Int = 0,
        errorCode: String = "0"
    ) {
        // Only fill events touch the counters. Shown and error events go straight to the network
        // report below.
        if (eventType == AdEventType.AdLoaded) {
            //1.获取缓存实例 增加计数
            val adLocalCache = AdLocalCache
            // Every fill counts toward the total, whatever its position or CPM.
            adLocalCache.currentTotalAdCount++

            //2.如果当前的cpm >= 激活预设值，那么更新计数
            when (adPosition) {
                AdPosition.Splash -> {
                    val splashCpmValue =
                        ReportBehaviorCache.splashCpmValue
                    // The value counter rises only when a threshold is configured (at least 1) and
                    // the ad's CPM reaches it. For example, a threshold of 50 with cpm 80 counts,
                    // cpm 40 does not, and a threshold of 0 never counts. The same rule repeats
                    // for each position below.
                    if (splashCpmValue >= 1 && splashCpmValue <= cpm) {
                        adLocalCache.currentAdValueCount++
                    }
                }

                // Each position reads its own threshold from ReportBehaviorCache.
                AdPosition.RewardVideo -> {
                    val videoCpmValue =
                        ReportBehaviorCache.videoCpmValue
                    if (videoCpmValue >= 1 && videoCpmValue <= cpm) {
                        adLocalCache.currentAdValueCount++
                    }
                }

                AdPosition.Interstitial -> {
                    val insertCpmValue =
                        ReportBehaviorCache.insertCpmValue
                    if (insertCpmValue >= 1 && insertCpmValue <= cpm) {
                        adLocalCache.currentAdValueCount++
                    }
                }

                AdPosition.Feed -> {
                    val feedCpmValue =
                        ReportBehaviorCache.feedCpmValue
                    if (feedCpmValue >= 1 && feedCpmValue <= cpm) {
                        adLocalCache.currentAdValueCount++
                    }
                }

                else -> {}
            }

            // Activation is attempted after the counters are updated. It is still subject to
            // canReportActive.
            reportActive()
        }

        // 启动协程执行非阻塞上报
        processScope.launch {
            AppLog.logDebug(
                TAG,
                "广告事件[${eventType.eventTypeName}]上报开始，参数：\n" +
                        " requestId: ${requestId}" +
                        ", platform ${platformId}" +
                        ", adPosition ${adPosition.posName}" +
                        ", cpm $cpm" +
                        " , errorCode $errorCode"
            )

            // 在协程内调用 suspend 函数
            val result = reportApi().reportAdEvent(
                requestId = requestId,
                eventType = eventType,
                platform = platformId,
                adPosition = adPosition,
                cpm = cpm,
                errorCode = errorCode
            )

            if (result is LoadOutcome.Success) {
                AppLog.logDebug(
                    TAG,
                    "广告事件[${eventType.eventTypeName}]上报成功！参数： \n" +
                            " requestId: ${requestId}" +
                            ", platform ${platformId}" +
                            ", adPosition ${adPosition.posName}" +
                            ", cpm $cpm" +
                            " , errorCode $errorCode"
                )
            } else if (result is LoadOutcome.Failure) {
                AppLog.logWarning(
                    TAG,
                    "广告事件[${eventType.eventTypeName}]上报失败。 code:${result.error.code}, message ${result.error.message}"
                )
            }
        }
    }

    // --- 2. reportCpm (CPM 价值上报) ---

    private const val TAG = "CJAdSdk.AdReport"

    /**
     * 解析 CPM 字符串为整数，空值返回 0
     */
    internal fun parseCpmValue(value: String?): Int {
        // Parses as a float first so decimal strings are accepted and truncated toward zero:
        // "12.7" gives 12, and null or "" gives 0. A non-numeric string makes toFloat throw
        // NumberFormatException.
        return if (value.isNullOrEmpty()) 0 else (value.toFloat()).toInt()
    }

    internal fun reportCpm(
        platform: String?,
        adPosition: AdPosition,
        cpm: Int
    ) {
        processScope.launch {// 启动协程执行异步上报

            // The running total is updated inside the coroutine before the network call, so it
            // grows even when the report fails. Concurrent calls each add their own cpm.
            val adCache = AdLocalCache
            adCache.totalCpm += cpm
            AppLog.logDebug(
                TAG,
                "CPM 开始上报。 参数: platform $platform" +
                        ", adPositionName ${adPosition.posName}" +
                        ", cpm $cpm" +
                        " , totalCpm ${adCache.totalCpm}"
            )


            // 在协程内调用 suspend 函数
            val result = reportApi().reportCpm(
                cpm = cpm,
                platform = platform,
                adPosition = adPosition
            )

            if (result is LoadOutcome.Success) {
                AppLog.logDebug(TAG, "CPM上报成功！ 参数: platform $platform" +
                        ", adPositionName ${adPosition.posName}" +
                        ", cpm $cpm" +
                        " , totalCpm ${adCache.totalCpm}")
                //1.累计cpm上报成功之后 判断是否延迟激活
                val rbCache =
                    ReportBehaviorCache

                // Under activation plan 2, activation waits for the first successful CPM report
                // instead of happening at launch or fill time.
                if (rbCache.activatePlan == 2) {
                    AppLog.logDebug(TAG, "延迟激活方案触发，开始延迟激活。")
                    reportActive()
                }

                //2. 累计cpm达到预设值时为高价值用户
                if (!adCache.accessCpmReported) { //是否已经上报
                    // The completion report needs a positive threshold and a total at or above it.
                    // For example, a threshold of 100 with totals 60 and then 60+50=110 triggers
                    // on the second report. The accessCpmReported flag is only read here.
                    if (rbCache.cpmComplete > 0 && adCache.totalCpm >= rbCache.cpmComplete) {
                        // 访问上报
                        getProcessLifecycleScope().launch {
                            // Its LoadOutcome is ignored, so neither success nor failure of this
                            // report is logged.
                            reportApi().reportCpmComplete()
                        }
                    }
                }

            } else if (result is LoadOutcome.Failure) {

                AppLog.logWarning(TAG, "CPM上报失败。 code:${result.error.code}, message ${result.error.message}")
            }
        }
    }

    // --- 3. reportSysInfo (设备信息单次上报) ---

    /**
     * 上报设备信息（单次）。
     */
    internal fun reportSysInfo() {
        // The flag is only read in this method. The early return skips both the log and the
        // launch.
        if (AdLocalCache.sysInfoReported) return // 已上报，直接返回

        AppLog.logDebug(TAG, "开始上报设备信息。}")

        processScope.launch {
            val result = reportApi().reportSysInfo()

            if (result is LoadOutcome.Success) {
                AppLog.logDebug(TAG, "设备信息上报成功。}")
            } else if (result is LoadOutcome.Failure) {
                AppLog.logWarning(
                    TAG,
                    "设备信息上报失败。 code:${result.error.code}, message ${result.error.message}"
                )
            }
        }
    }

    // --- 4. reportAppLaunch (启动上报) ---

    /**
     * 启动上报。
     * @param launchParam 上报激活参数
     */
    internal fun reportAppLaunch(launchParam: String = "0") {
        // Unlike the other entry points, there is no pre-check here, so every call sends a launch
        // report.
        getProcessLifecycleScope().launch {

            // 2. 执行网络请求
            val result = reportApi().reportAppLaunch(launchParam)

            if (result is LoadOutcome.Success) {
                // 3. 处理成功响应

                // 记录成功日志
                val bean = ReportBehaviorCache
                // The logged parameters are read from ReportBehaviorCache after the request
                // succeeds, not from the result value itself.
                AppLog.logDebug(TAG, "启动上报，成功获取上报参数:\n ${bean.dump()}")

                // 激活逻辑
                if (bean.lowSplashCpmFilter == 0) {
                    // lowSplashCpmFilter字段值为0时为即时激活
                    reportActive()
                }


                // 处理当日二次访问（次留）
                val adCache = AdLocalCache
                // The retention check runs only while reActiveReported is false. This method does
                // not set that flag.
                if (!adCache.reActiveReported) {
                    // 获取上次访问时间
                    val lastActiveTime = adCache.reActiveReportTime
                    // 检查上次访问时间是否与当前为同一天
                    val currentTime = System.currentTimeMillis()
                    val calendar = Calendar.getInstance()
                    // Day of year alone would match 5 March of two different years, so the year is
                    // compared separately below.
                    val lastDay = Calendar.getInstance().apply { timeInMillis = lastActiveTime }.get(Calendar.DAY_OF_YEAR)

                    calendar.timeInMillis = currentTime
                    val currentDay = calendar.get(Calendar.DAY_OF_YEAR)
                    // A lastActiveTime of 0 maps to 1970, so it never counts as the same day.
                    val sameYear = calendar.get(Calendar.YEAR) == Calendar.getInstance().apply { timeInMillis = lastActiveTime }.get(Calendar.YEAR)

                    // True only when the stored time falls on the current calendar day and year in
                    // the device's default time zone. In that case the retention report is sent;
                    // any other stored time sends nothing.
                    val isSameDay = sameYear && lastDay == currentDay

                    if (isSameDay) {
                        AppLog.logDebug(TAG, "次留上报开始...")
                        // 访问上报
                        getProcessLifecycleScope().launch {
                            // As with reportCpmComplete, the outcome here is discarded.
                            reportApi().reportRetention()
                        }
                    }
                }

            } else if (result is LoadOutcome.Failure) {
                // 4. 处理失败响应
                AppLog.logWarning(TAG, "启动上报失败。 code:${result.error.code}, message ${result.error.message}")
            }
        }
    }



    /**
     * 广告事件类型枚举
     */
    enum class AdEventType(
        val eventType: Int,
        val eventTypeName: String
    ) {
        /**
         * 广告加载
         */
        AdLoaded(1, "填充"),
        /**
         * eventType is the numeric code for each kind: 1 for a fill, 2 for a show, -1 for no fill.
         */
        AdShowed(2, "曝光"),

        /**
         * 广告加载出错
         */
        AdError(-1, "无填充")
    }

    /**
     * 广告位
     */
    enum class AdPosition(
        val posId: String,
        val posName: String
    ) {
        /**
         * posId values are strings. ReSplash uses "-1" and has no threshold branch in
         * reportAdEvent.
         */
        ReSplash("-1", "reSplash"),
        Splash("1", "splash"),
        RewardVideo("2", "reward"),
        Interstitial("3", "insert"),
        Feed("4", "feed"),
        Full("5", "full")
    }
}
