/*
 * Runs a network speed test as a chain of steps on one shared instance: network type, latency,
 * download, then upload. runStep sends a step number to local helpers. The download and upload
 * helpers install a DownloadListener or UploadListener, which write samples into the shared
 * speedBean and start the next step. The testing flag is the stop signal that the helpers and
 * listeners check, and stopTest clears it.
 */
package app.util

import app.clear.callbacks.DialogOrSpeedCallback
import app.clear.callbacks.SpeedResultHandler
import app.speedtest.SpeedTestTask
import cache.CacheStore
import com.jallenia.clear.App
import com.jallenia.clear.view.weight.TaskRunnable
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.netlib.NetWorkTestSpeedBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class SpeedTester {

    /** Made on first use, for the server that the settings name then. */
    var testTask: SpeedTestTask? = null
        get() = field ?: SpeedTestTask(baseUrl).also { field = it }

    /**
     * 测速步骤：
     * 1：检查网络类型，没有网络或未在测速时直接回调结束
     * 2：检测网络延迟
     * 3：测试下载，下载完毕2秒后再测试上传
     * 4：测试上传
     */
    fun runStep(step: Int, handler: SpeedResultHandler) {
        // Measures delay to latencyHost as read at call time; the result reaches handler through
        // DialogOrSpeedCallback.
        fun runLatencyTest(
            handler: SpeedResultHandler
        ) {
            WifiUtils.getDelayedNet(
                latencyHost,
                3,
                DialogOrSpeedCallback(1, this, handler),
            )
        }

        fun runDownloadTest(handler: SpeedResultHandler) {
            if (!testing) {
                handler.invoke(speedBean!!, 9)
                return
            }
            if (speedBean == null) {
                speedBean = NetWorkTestSpeedBean()
            }
            // Clearing samples and listeners first makes a rerun start empty and stops an earlier
            // run's listener from also receiving these events.
            speedBean!!.listDownloadingSpeed.clear()
            testTask?.listeners?.clear()
            testTask?.apply {
                listeners.add(DownloadListener(this@SpeedTester,handler))
            }
            // Only this download coroutine is stored in testJob for stopTest to cancel; the upload
            // coroutine is not kept.
            testJob = CoroutineScope(Dispatchers.IO).launch {
                testTask?.let { task ->
                    val url = downloadUrl
                    task.setTimeout(1000)
                    val worker = task.worker
                    worker.configured = true
                    worker.prepare()
                    // TaskRunnable(1, task) is scheduled on the worker's scheduler to run 30000 ms
                    // after preparation.
                    worker.scheduler.schedule(TaskRunnable(1, task), 30000, TimeUnit.MILLISECONDS)
                    val pendingTimeout = task.pendingTimeout
                    if (pendingTimeout != -1 && !worker.configured) {
                        task.setTimeout(pendingTimeout)
                        worker.configured = true
                    }
                    // Returns without downloading if the job was cancelled or testing was cleared
                    // while the worker was being prepared.
                    if (!isActive || !testing) return@let
                    worker.startDownload(url)
                }
            }
        }

        fun runUploadTest(handler: SpeedResultHandler) {
            if (!testing) {
                handler.invoke(speedBean!!, 9)
                return
            }
            if (speedBean == null) {
                speedBean = NetWorkTestSpeedBean()
            }
            speedBean!!.listUploadSpeed.clear()
            testTask?.listeners?.clear()
            testTask?.apply {
                listeners.add(UploadListener(this@SpeedTester,handler))
            }
            CoroutineScope(Dispatchers.IO).launch {
                testTask?.run { executeUploadTest() }
            }
        }

        when (step) {
            1 -> {
                val netWorkType = WifiUtils.getNetWorkType(App.getContext())
                if (speedBean == null) {
                    speedBean = NetWorkTestSpeedBean()
                }
                speedBean?.netType = netWorkType
                handler.invoke(speedBean!!, 7)
                // A type of 0 counts as no network. Testing stays true only if runSpeedTest
                // already set it, so a bare runStep(1) call reports code 7 and then 9.
                if (testing && netWorkType != 0) {
                    testing = true
                    runLatencyTest(handler)
                } else {
                    testing = false
                    handler.invoke(speedBean!!, 9)
                }
            }

            2 -> {
                runLatencyTest(handler)
            }

            3 -> {
                runDownloadTest(handler)
            }

            4 -> {
                runUploadTest(handler)
            }
        }
    }

    var testJob: Job? = null

    //下载文件地址
    val downloadUrl get() = baseUrl + "250Mi-rand.iso"
    /**
     * Read from CacheStore on each access, with a built-in fallback server. downloadUrl appends
     * the file name directly, so a stored value must end with "/". An existing testTask keeps the
     * base URL it was built with.
     */
    val baseUrl get() = CacheStore.get(SERVER_KEY, "https://ipv4.appliwave.testdebit.info/").toString()

    /** Starts a test from step 1; [handler] gets the codes that [runStep] documents. */
    fun runSpeedTest(handler: SpeedResultHandler) {
        // Must be set before step 1, which continues only while testing is already true.
        testing = true
        runStep(1, handler)
    }


    /**
     * Shared with both listeners and never reset between runs; the download and upload steps clear
     * only its sample lists.
     */
    var speedBean: NetWorkTestSpeedBean? = null

    /**
     * Clearing testing first makes any later listener event report code 9; the task is stopped on
     * an IO coroutine rather than the caller's thread.
     */
    fun stopTest() {
        testing = false
        testJob?.cancel()
        CoroutineScope(Dispatchers.IO).launch { testTask?.stop() }
    }

    var testing = false

    companion object {
        /**
         * Synchronized lazy creation gives one SpeedTester per process, so every caller of
         * instance shares testing and speedBean.
         */
        val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SpeedTester()
        }
        val instance: SpeedTester get() = instanceLazy

        /** Settings (CacheStore keys): the speed-test server's base URL and the host:port the latency is measured to. */
        const val SERVER_KEY = "speed_test_server"
        const val LATENCY_HOST_KEY = "speed_test_latency_host"

        /** The host (or host:port) that the network delay is measured to. */
        val latencyHost: String get() = CacheStore.get(LATENCY_HOST_KEY, "www.baidu.com").toString()
    }
}
