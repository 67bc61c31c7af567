package app.speedtest.listener

import com.google.gson.internal.d

/**
 * Events of one speed test transfer.
 */
interface TransferCallback {
    fun onProgress(report: d)
    fun onCompletion(report: d)
    fun onError()
}
