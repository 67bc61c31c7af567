/*
 * Scans cache folders under a document tree and a filesystem root, groups the found files by rule
 * key, and hands each group to the callback on the main dispatcher. run checks read access on the
 * tree in fileRef before scanWx starts. scanWx merges the default rules with per-account rules for
 * each account directory under the "MicroMsg" child and skips keys found in excludeMap. Each
 * remaining rule path is scanned either through the document tree or through java.io.File. Sizes
 * build up in the shared sizeMap during scanning, and each group's total is read from it
 * afterwards.
 */
package app.util

import android.os.Build
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import app.util.CacheScanner.accumulateSize
import app.util.CacheScanner.buildAccountRules
import app.util.CacheScanner.buildDefaultRules
import app.util.CacheScanner.folderKeys
import app.util.CacheScanner.scanDocumentFiles
import app.util.CacheScanner.scanFiles
import app.util.CacheScanner.sendResult

class ClearWxFileTask(
    private val handler: Handler?,
    private val rootPath: String,
    private val excludeMap: Map<String, String>?,
    private val sizeMap: ConcurrentHashMap<String, Long>,
    private val fileRef:  Ref.ObjectRef<DocumentFile>,
    private val callback: (key: String, files: CopyOnWriteArrayList<DocumentFile>, total: Long) -> Unit,
) {

    suspend fun run(scope: CoroutineScope) {
        if (fileRef.element.canRead()) scanWx(scope)
        else handler?.sendMessage(handler.obtainMessage(-121, "没有微信目录权限"))
        // This is sent after both branches, so the handler gets -122 even when read access is
        // missing.
        handler?.sendEmptyMessage(-122)
    }

    private suspend fun scanWx(scope: CoroutineScope) {
        val fullRules = buildDefaultRules()
        findChild(fileRef.element, "MicroMsg".split(File.separator))
            ?.takeIf { it.isDirectory }
            ?.listFiles()
            ?.filter { it.isAccountDir() }
            ?.forEach { account ->
                val name = account.name
                // Map.putAll lets an account key equal to an existing key replace its pairs.
                if (!TextUtils.isEmpty(name)) fullRules.putAll(buildAccountRules(name!!))
            }

        val showSizeCallback = { key: String, size: Long, name: String ->
            accumulateSize(key, size, sizeMap)
            sendResult(size, name, key, handler)
        }

        fullRules.forEach { (key, pairs) ->
            if (excludeMap?.containsKey(key) == true) return@forEach
            val list = CopyOnWriteArrayList<DocumentFile>()
            pairs.forEach { (isSaf, path, fileTypes) ->
                if (isSaf) {
                    findChild(fileRef.element,
                        path.split(File.separator))?.takeIf { it.isDirectory }?.let {
                        // Because await follows async at once, every scan runs on the IO
                        // dispatcher but one path after another, in rule order.
                        list += scope.async(Dispatchers.IO) {
                            scanDocumentFiles(it, null, key, fileTypes, showSizeCallback)
                        }.await()
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        println("无SD卡存储权限")
                        // The return@forEach exits only the current pair's lambda, so the other
                        // pairs of this key are still scanned.
                        return@forEach
                    }
                    File(rootPath, path).let { file ->
                        if (!file.exists()) return@forEach
                        if (file.canRead()) {
                            if (file.isDirectory) list += scope.async(Dispatchers.IO) {
                                scanFiles(file, null, key, fileTypes, showSizeCallback)
                            }.await().map { DocumentFile.fromFile(it) }
                            else list.add(DocumentFile.fromFile(file))
                        } else {
                            println("无${path}存储权限")
                        }
                    }
                }
            }
            try {
                var total = 0L
                // The total stays 0 when sizeMap has no entry for this key.
                if (sizeMap.containsKey(key)) total = sizeMap[key]!!
                // The launch is not awaited, so the callback runs while the scan moves on to the
                // next key.
                scope.launch(Dispatchers.Main) {
                    callback(key, list, total)
                }
            } catch (e: Exception) {
                handler?.sendMessage(handler.obtainMessage(-121, "请检查代码，参数错误"))
            }
        }
    }

    private fun findChild(start: DocumentFile?, segments: List<String>): DocumentFile? {
        var curr: DocumentFile? = start
        for (seg in segments) {
            if (curr == null || !curr.isDirectory) return null
            // The name must match exactly. If two children share a name, the first one listed
            // wins.
            curr = curr.listFiles().firstOrNull { it.name == seg }
        }
        return curr
    }

    // An account directory holds at least four of the known cache folders.
    private fun DocumentFile.isAccountDir(): Boolean {
        if (!this.isDirectory) return false
        // Only child directories count, and only those whose names are keys of folderKeys.
        return this.listFiles().count { it.isDirectory && folderKeys.containsKey(it.name) } >= 4
    }
}
