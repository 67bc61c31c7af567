/*
 * Runs one timed transfer and turns its byte count into a speed. Each chunk goes through
 * progress(), which counts it and throttles reports to the listeners. The transfer ends in
 * finish() or failed(), and the reported flag lets only the first of these, or cancel(), settle
 * the outcome. prepare() should run before a transfer, since it clears the counters and flags.
 */
package app.speedtest

import app.speedtest.listener.TransferCallback
import com.google.gson.internal.d
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Measures download and upload speed with OkHttp: a download reads the file at a URL, an upload
 * posts [UPLOAD_SIZE] bytes to [uploadUrl]. The [listeners] get a report about every
 * [REPORT_INTERVAL] ms, then one at the end (or an error).
 */
class SpeedTestTask(private val uploadUrl: String) {
    /**
     * Copy-on-write, so listeners can be added while the transfer thread iterates them.
     */
    val listeners = CopyOnWriteArrayList<TransferCallback>()

    /** A timeout (ms) asked for while the worker was being set up; -1 when none. */
    var pendingTimeout: Int = -1
        private set

    val worker = Worker()

    private var timeoutMillis = 10_000

    /**
     * client() reads this for each new transfer, so a transfer already running keeps its old
     * timeouts.
     */
    fun setTimeout(millis: Int) {
        timeoutMillis = millis
        pendingTimeout = -1
    }

    /** Uploads to [uploadUrl]; blocks until the transfer ends. */
    fun executeUploadTest() {
        // prepare clears the bytes and the stopped and reported flags of an earlier run, which
        // would otherwise silence or inflate this one.
        worker.prepare()
        worker.startUpload(uploadUrl)
    }

    /** Stops the transfer without a report. */
    fun stop() {
        worker.cancel(report = false)
    }

    /** Ends the transfer now and reports what was measured as its result. */
    fun forceStopTask() {
        worker.cancel(report = true)
    }

    inner class Worker {
        var configured = false
        val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

        @Volatile
        private var call: Call? = null

        @Volatile
        private var stopped = false

        @Volatile
        private var reported = false
        private var startTime = 0L
        private var bytes = 0L
        private var lastReport = 0L

        fun prepare() {
            stopped = false
            reported = false
            bytes = 0L
            lastReport = 0L
            startTime = System.currentTimeMillis()
        }

        private fun client(): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            .build()

        /** Downloads [url]; blocks until the transfer ends. */
        fun startDownload(url: String) {
            // Only the start time is reset here, so counts from an earlier transfer remain unless
            // prepare() ran first.
            startTime = System.currentTimeMillis()
            val newCall = client().newCall(Request.Builder().url(url).build())
            call = newCall
            try {
                newCall.execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val source = response.body!!.source()
                    val buffer = ByteArray(8192)
                    val input = source.inputStream()
                    // stopped is checked between reads, so cancel() ends the loop at the next
                    // chunk.
                    while (!stopped) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        progress(read.toLong())
                    }
                }
                finish()
            } catch (e: IOException) {
                failed()
            }
        }

        fun startUpload(url: String) {
            startTime = System.currentTimeMillis()
            val body = object : RequestBody() {
                override fun contentType() = "application/octet-stream".toMediaTypeOrNull()
                override fun contentLength() = UPLOAD_SIZE
                override fun writeTo(sink: BufferedSink) {
                    val chunk = ByteArray(8192)
                    var left = UPLOAD_SIZE
                    // Writes 8192-byte chunks until UPLOAD_SIZE is sent or the test stops:
                    // 10,485,760 bytes make 1280 chunks, each counted as it is flushed.
                    while (left > 0 && !stopped) {
                        val n = minOf(left, chunk.size.toLong()).toInt()
                        sink.write(chunk, 0, n)
                        sink.flush()
                        left -= n
                        progress(n.toLong())
                    }
                }
            }
            val newCall = client().newCall(Request.Builder().url(url).post(body).build())
            call = newCall
            try {
                newCall.execute().close()
                finish()
            } catch (e: IOException) {
                failed()
            }
        }

        /**
         * With report false, reported is set first, so the finish or failed that the cancelled
         * call triggers stays silent. With report true, finish() publishes the measure now and the
         * later failed() is ignored.
         */
        fun cancel(report: Boolean) {
            stopped = true
            if (!report) reported = true
            call?.cancel()
            if (report) finish()
        }

        private fun report(): d {
            // Elapsed time is at least 1 ms, so the division is never by zero. The rate is in
            // bytes per second with two decimals: for example, 500,000 bytes in 250 ms gives
            // 2,000,000.00.
            val elapsed = (System.currentTimeMillis() - startTime).coerceAtLeast(1)
            val rate = BigDecimal(bytes * 1000).divide(BigDecimal(elapsed), 2, java.math.RoundingMode.HALF_UP)
            return d(rate, bytes, elapsed)
        }

        @Synchronized
        private fun progress(count: Long) {
            bytes += count
            val now = System.currentTimeMillis()
            // lastReport starts at 0, so the first chunk reports at once, and after that reports
            // come at most every REPORT_INTERVAL ms.
            if (now - lastReport >= REPORT_INTERVAL) {
                lastReport = now
                val report = report()
                listeners.forEach { it.onProgress(report) }
            }
        }

        @Synchronized
        private fun finish() {
            if (reported) return
            reported = true
            val report = report()
            listeners.forEach { it.onCompletion(report) }
        }

        @Synchronized
        private fun failed() {
            if (reported) return
            reported = true
            // A failure after some data still counts as a result: a timeout after 3 MB calls
            // onCompletion with that measure, and onError is used only when no bytes moved.
            if (bytes > 0) {
                val report = report()
                listeners.forEach { it.onCompletion(report) }
            } else {
                listeners.forEach { it.onError() }
            }
        }
    }

    companion object {
        const val REPORT_INTERVAL = 200L
        const val UPLOAD_SIZE = 10L * 1024 * 1024
    }
}
