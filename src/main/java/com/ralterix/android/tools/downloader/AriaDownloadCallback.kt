package com.ralterix.android.tools.downloader

/** Progress and end of one download started by [AriaDownloadManagement.startDownloadFile]. */
interface AriaDownloadCallback {

    /** [progress] in percent of [size] bytes. */
    fun onDownloadProgress(progress: Int, size: Long)

    fun onDownloadComplete(success: Boolean)
}
