package com.ralterix.android.tools.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.didichuxing.doraemonkit.util.Utils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads files (wallpapers, videos) into [DOWNLOAD_DIR_PATH]; the wallpaper code copies them on
 * into [DOWNLOAD_SELECT_DIR_PATH]. Callbacks run on the main thread.
 */
class AriaDownloadManagement private constructor() {

    private var context: Context? = null
    private val client by lazy { OkHttpClient() }
    private val mainHandler = Handler(Looper.getMainLooper())

    private val baseDir: File
        get() {
            val ctx = context ?: Utils.getApp()
            return ctx.getExternalFilesDir(null) ?: ctx.filesDir
        }

    /** Folder of downloaded files. */
    val DOWNLOAD_DIR_PATH: String
        get() = File(baseDir, "download").apply { mkdirs() }.absolutePath

    /** Folder of the copies chosen as wallpapers. */
    val DOWNLOAD_SELECT_DIR_PATH: String
        get() = File(baseDir, "select").apply { mkdirs() }.absolutePath

    /** Folder of the video chosen as live wallpaper. */
    val DOWNLOAD_SELECT_DYNAMIC_DIR_PATH: String
        get() = File(baseDir, "dynamic").apply { mkdirs() }.absolutePath

    fun initDownload(context: Context) {
        this.context = context.applicationContext
    }

    /** Downloads [url] to DOWNLOAD_DIR_PATH/[fileName], replacing an older file of that name. */
    fun startDownloadFile(url: String, fileName: String, callback: AriaDownloadCallback) {
        val target = File(DOWNLOAD_DIR_PATH, fileName)
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            mainHandler.post { callback.onDownloadComplete(false) }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.onDownloadComplete(false) }
            }

            override fun onResponse(call: Call, response: Response) {
                val ok = response.use { saveBody(it, target, callback) }
                mainHandler.post { callback.onDownloadComplete(ok) }
            }
        })
    }

    private fun saveBody(response: Response, target: File, callback: AriaDownloadCallback): Boolean {
        val body = response.body ?: return false
        if (!response.isSuccessful) return false
        val temp = File(target.parentFile, target.name + ".part")
        return try {
            val total = body.contentLength()
            var done = 0L
            var lastPercent = -1
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (total > 0) {
                            val percent = (done * 100 / total).toInt()
                            if (percent != lastPercent) {
                                lastPercent = percent
                                mainHandler.post { callback.onDownloadProgress(percent, total) }
                            }
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            temp.renameTo(target)
        } catch (e: IOException) {
            temp.delete()
            false
        }
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { AriaDownloadManagement() }

        @JvmStatic
        fun getInstance(): AriaDownloadManagement = instance
    }
}
