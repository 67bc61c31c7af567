/*
 * Gathers the cached files of WXClearDepthActivity's items on the IO dispatcher while a loading
 * dialog shows, then publishes them through ObservableManager's scanCallback and opens
 * DepthClearActivity for a result. The nested collector walks itemMap, skips items with status 1
 * or size 0, and turns each File or DocumentFile in cacheMap that still exists into a FileClear.
 * The intent carries no extras, so the list travels only in scanCallback, which is set before the
 * launch.
 */
package app.clear.callbacks

import android.content.Intent
import androidx.documentfile.provider.DocumentFile
import app.util.FileUtils
import app.util.ObservableManager
import com.jallenia.clear.bean.FileClear
import com.jallenia.clear.ui.activity.DepthClearActivity
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import v2.ScanCallback
import java.io.File

class ItemClickCollectJob(private val activity: WXClearDepthActivity,
    private val itemKey: String) {
    suspend fun execute(cs: CoroutineScope) {
        activity.loadingDialog?.show()
        // Collection runs on Dispatchers.IO, and await suspends this coroutine until the list is
        // ready.
        val async = cs.async(Dispatchers.IO) { CollectFilesJob(activity).execute() }
        val fileList = async.await()
        activity.loadingDialog?.dismiss()
        val intent = Intent(activity, DepthClearActivity::class.java)
        // The file type of itemKey is shifted down by one, so a type of 3 is passed as 2.
        val scanCallback = ScanCallback(fileList, 1, FileUtils.getFileType(itemKey)-1)
        ObservableManager.instance.scanCallback = scanCallback
        val requestCode = activity.requestCode
        // The result comes back tagged with the activity's requestCode.
        activity.startActivityForResult(intent, requestCode)
    }

    // Collects the still existing cached files of every item that is not in state 1 and not empty.
    private class CollectFilesJob(private val activity: WXClearDepthActivity) {
        fun execute(): ArrayList<FileClear> {
            val result = ArrayList<FileClear>()
            // Items are visited in itemMap's iteration order, so the result keeps that order.
            activity.itemMap.forEach { (key, item) ->
                if (item.status != 1) {
                    if (item.size != 0L) {
                        val files = ArrayList<FileClear>()
                        val cacheMap = activity.cacheMap
                        // A key with no cacheMap entry, or with a null one, adds nothing.
                        if (cacheMap.containsKey(key)) {
                            val first = cacheMap[key]
                            if (first != null) {
                                for (cached in first) {
                                    // Cached entries that are neither File nor DocumentFile are
                                    // skipped.
                                    when (cached) {
                                        is File -> {
                                            val file = cached
                                            if (file.exists()) {
                                                val absolutePath = file.absolutePath
                                                // A plain file carries its absolute path, a null uri
                                                // and a last argument of 0.
                                                files.add(FileClear(null, absolutePath, key, 0))
                                            }
                                        }
                                        is DocumentFile -> {
                                            val documentFile = cached
                                            if (documentFile.exists()) {
                                                val uri = documentFile.uri
                                                // A document file carries its uri, an empty path and
                                                // a last argument of 1.
                                                files.add(FileClear(uri, "", key, 1))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        result.addAll(files)
                    }
                }
            }
            return result
        }
    }
}
