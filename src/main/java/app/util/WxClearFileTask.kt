/*
 * Scans cache folders under a MicroMsg data tree and reports, for each rule key, the files found
 * and their accumulated size. Rules start from CacheScanner.buildDefaultRules and gain account
 * rules for each MicroMsg subdirectory that holds at least four directories named in
 * CacheScanner.folderKeys. For each key not excluded, each entry's path is resolved either step by
 * step under baseDir or as File(accountName, path). Directories are scanned on the IO dispatcher,
 * with a callback that adds sizes into the shared sizeCache and forwards each hit to the handler.
 * The list and cached total then go to onProgress on the main dispatcher.
 */
package app.util

import android.os.Handler
import v2.WxFileEntry
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class WxClearFileTask(
    private val handler: Handler?,
    private val accountName: String,
    private val baseDir: File,
    private val sizeCache: ConcurrentHashMap<String, Long>,
    private val excludeMap: Map<String, String>?,
    private val onProgress: (key: String, fileList: CopyOnWriteArrayList<Any>, size: Long) -> Unit
){

    /**
     * As an extension on CoroutineScope, async and launch run as children of the caller's scope.
     * Each async is awaited at once, so entries are scanned one after another rather than in
     * parallel.
     */
    suspend fun CoroutineScope.clearWxFile() {
        // 检查基础目录访问权限
        if (!baseDir.canRead()) {
            handler?.sendMessage(
                handler.obtainMessage(-121, "没有微信目录权限")
            )
            // -122 is also sent after a full pass, so listeners receive it on both the
            // early-return path and the normal path.
            handler?.sendEmptyMessage(-122)
            return
        }

        // 获取默认规则
        val rules: MutableMap<String, ArrayList<WxFileEntry>> = CacheScanner.buildDefaultRules()

        // 为包含至少 4 个已知目录的账号目录添加规则
        val wxPath = File(baseDir.absolutePath, "MicroMsg")
        if (wxPath.exists() && wxPath.isDirectory) {
            val subDirs = wxPath.listFiles()
            if (subDirs != null) {
                for (subDir in subDirs) {
                    if (!subDir.isDirectory) continue
                    val files = subDir.listFiles() ?: continue
                    var validCount = 0
                    for (file in files) {
                        if (file.isDirectory && CacheScanner.folderKeys.containsKey(file.name)) {
                            validCount++
                        }
                        // The check follows the increment, so scanning stops at the fourth
                        // matching directory. putAll lets account rules replace default rules that
                        // share a key.
                        if (validCount >= 4) {
                            rules.putAll(CacheScanner.buildAccountRules(subDir.name))
                            break
                        }
                    }
                }
            }
        }

        // 遍历所有缓存项
        val entries = rules.entries

        for ((key, value) in entries) {
            // 跳过排除的缓存项
            if (excludeMap != null && excludeMap.containsKey(key)) {
                continue
            }

            val fileList = CopyOnWriteArrayList<Any>()

            for (entry in value) {
                if (entry.inBaseDir) {
                    // 从 baseDir 逐级查找路径
                    var current: File? = baseDir
                    // Each segment must match a child name exactly. For example, "a/b" walks
                    // baseDir, then child "a", then child "b". A missing or unlistable step leaves
                    // current null, and the entry is skipped.
                    for (segment in entry.path.split(File.separator)) {
                        if (current == null) break
                        current = if (current.isDirectory && current.listFiles() != null) {
                            current.listFiles().firstOrNull { it.name == segment }
                        } else {
                            null
                        }
                        if (current == null) break
                    }
                    val targetDir = current

                    if (targetDir != null && targetDir.isDirectory) {
                        val scanResults = async(Dispatchers.IO) {
                            // The callback adds each found size into sizeCache under catKey, so
                            // totals accumulate across all entries of a key.
                            CacheScanner.scanFiles(targetDir, null, key, entry.filters as ArrayList<String>, { catKey, size, name ->
                                CacheScanner.accumulateSize(catKey, size, sizeCache)
                                CacheScanner.sendResult(size, name, catKey, handler)
                            })
                        }.await()
                        fileList.addAll(scanResults)
                    }
                } else {
                    // 非自定义路径
                    val f = File(accountName, entry.path)
                    if (f.exists()) {
                        if (!f.canRead()) {
                            println("无SD卡存储权限")
                        } else if (f.isDirectory) {
                            val scanResults = async(Dispatchers.IO) {
                                CacheScanner.scanFiles(f, null, key, entry.filters as ArrayList<String>, { catKey, size, name ->
                                    CacheScanner.accumulateSize(catKey, size, sizeCache)
                                    CacheScanner.sendResult(size, name, catKey, handler)
                                })
                            }.await()
                            fileList.addAll(scanResults)
                        } else {
                            // A readable existing file is added as a single File, and no size is
                            // added to sizeCache for it.
                            fileList.add(f)
                        }
                    }
                }
            }

            try {
                var totalSize = 0L
                // If no callback added a size for this key, the reported total is 0.
                if (sizeCache.containsKey(key)) {
                    totalSize = sizeCache[key]!!
                }

                // 在主线程回调结果
                launch(Dispatchers.Main) {
                    // fileList and totalSize are captured now, but the launch is not awaited.
                    // onProgress may therefore run after the loop moves on, and even after -122 is
                    // sent.
                    onProgress.invoke(key, fileList, totalSize)
                }
            } catch (e: Exception) {
                handler?.sendMessage(
                    handler.obtainMessage(-121, "请检查代码，参数错误")
                )
            }
        }

        handler?.sendEmptyMessage(-122)
    }

}
