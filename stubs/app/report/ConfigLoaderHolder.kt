// Stand-in for the in-house ad module (not served): the client of its ad server (report and config requests).
// The server is not served: every request answers Failure, so nothing is reported or configured.
package app.report

import com.ralterix.android.ad.repository.model.AdLoopPlayBean
import com.ralterix.android.ad.repository.model.BlackBean
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.ad.repository.model.ReportBehaviorBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import outcome.LoadOutcome

internal object ConfigLoaderHolder {

    private val notServed = LoadOutcome.Failure(LoadOutcome.LoadError(-1, "ad server not served"))

    private val api = object : ReportApi {
        override fun loadAdConfigFlow(entryId: String): Flow<Any?> = emptyFlow()
        override fun getConfigFlow(): Flow<Any?> = emptyFlow()
        override suspend fun fetchAdSwitch(): Any? = null
        override suspend fun fetchSettings(): Any? = null
        override suspend fun fetchAdConfig(): Any? = null
        override suspend fun fetchAppConfig(): Any? = null
        override suspend fun reportRetention(): LoadOutcome<Any> = notServed
        override suspend fun reportCpmComplete(): LoadOutcome<Any> = notServed
        override suspend fun reportActive(): LoadOutcome<Any> = notServed
        override suspend fun reportSysInfo(): LoadOutcome<Any> = notServed
        override suspend fun reportCpm(cpm: Int, platform: String?, adPosition: ReportHelper.AdPosition): LoadOutcome<Unit> = notServed
        override suspend fun reportAdEvent(
            cpm: Int, requestId: String?, platform: String, errorCode: String,
            eventType: ReportHelper.AdEventType, adPosition: ReportHelper.AdPosition,
        ): LoadOutcome<Unit> = notServed
        override suspend fun reportAppLaunch(launchParam: String): LoadOutcome<ReportBehaviorBean> = notServed
        override suspend fun getBlackList(): LoadOutcome<BlackBean?> = notServed
        override suspend fun getAdLoopPlay(): LoadOutcome<AdLoopPlayBean?> = notServed
    }

    /** Loader of local insert ads. */
    class InsertAdLoader {
        suspend fun uploadPayload(): LoadOutcome<InsertBean> = notServed
    }

    private val loader = InsertAdLoader()

    fun reportApi(): ReportApi = api

    fun getLoader(): InsertAdLoader = loader
}
