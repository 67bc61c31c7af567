/*
 * Declares the network calls that the reporting helper makes. Configuration loads come back as
 * flows or as untyped suspend fetches. The report calls are suspend functions that wrap their
 * result in LoadOutcome. Callers pass ad event kinds and ad positions as the AdEventType and
 * AdPosition enums from ReportHelper rather than as raw values.
 */
package app.report

import app.report.ReportHelper.AdEventType
import app.report.ReportHelper.AdPosition
import com.ralterix.android.ad.repository.model.AdLoopPlayBean
import com.ralterix.android.ad.repository.model.BlackBean
import com.ralterix.android.ad.repository.model.ReportBehaviorBean
import kotlinx.coroutines.flow.Flow
import outcome.LoadOutcome

/**
 * 上报网络请求接口
 */
internal interface ReportApi {

    /**
     * Returns a flow; entryId is passed through as given.
     */
    fun loadAdConfigFlow(entryId: String): Flow<Any?>

    /**
     * Unlike loadAdConfigFlow this takes no entry id, and its elements are typed Any?, so
     * collectors must cast what they receive.
     */
    fun getConfigFlow(): Flow<Any?>

    /**
     * The fetch calls return Any? with no LoadOutcome wrapper, so callers get no Success/Failure
     * split from them.
     */
    suspend fun fetchAdSwitch(): Any?

    suspend fun fetchSettings(): Any?

    suspend fun fetchAdConfig(): Any?

    suspend fun fetchAppConfig(): Any?

    /** 次留上报 */
    suspend fun reportRetention(): LoadOutcome<Any>

    /** 累计 CPM 达标上报 */
    suspend fun reportCpmComplete(): LoadOutcome<Any>

    /** 激活上报 */
    suspend fun reportActive(): LoadOutcome<Any>

    /** 上报设备信息 */
    suspend fun reportSysInfo(): LoadOutcome<Any>

    /** CPM 上报 */
    suspend fun reportCpm(
        cpm: Int,
        platform: String?,
        adPosition: AdPosition,
    ): LoadOutcome<Unit>

    /** 广告事件上报 */
    suspend fun reportAdEvent(
        cpm: Int,
        requestId: String?,
        platform: String,
        errorCode: String,
        eventType: AdEventType,
        adPosition: AdPosition,
    ): LoadOutcome<Unit>


    /** 启动上报 */
    suspend fun reportAppLaunch(launchParam: String): LoadOutcome<ReportBehaviorBean>

    /**
     * 获取黑名单数据
     */
    suspend fun getBlackList(): LoadOutcome<BlackBean?>

    /**
     * 获取 轮播 数据
     */
     suspend fun getAdLoopPlay(): LoadOutcome<AdLoopPlayBean?>
}
