/*
 * Scans QQ storage for cleanable files and groups them by rule key, in two forms. QQClearFileTask
 * walks java.io.File trees under rootDir and qqName. The nested DocumentTreeTask walks a
 * DocumentFile tree, and reads File paths only when all-files access is granted. Both load rules
 * from QqFileScanner.createScanRules, skip keys found in the filter map, and collect files on
 * Dispatchers.IO one rule after another through a callback that adds sizes to the shared map and
 * notifies the handler. Each key's list and total go to the result callback on the main
 * dispatcher, then numeric subfolders of Tencent/MobileQQ are scanned under QQ_MP3_KEY, and the
 * handler finally gets -112.
 */
package app.util

import android.os.Build
import android.os.Environment
import android.os.Handler
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import v2.WxFileEntry

/**
 * QQ 文件清理任务执行器
 *
 * 此类负责执行 QQ 文件扫描和清理的核心逻辑
 *
 * @param handler 消息处理器，用于发送扫描状态消息
 * @param rootDir 根目录文件对象
 * @param qqName QQ 目录路径
 * @param filterMap 过滤映射表，指定不需要清理的类型
 * @param cacheMap 缓存大小统计表，按类型存储文件大小
 * @param onComplete 完成回调，传递类型、文件列表和总大小
 */
class QQClearFileTask(
    private val handler: Handler?,
    private val rootDir: File,
    private val qqName: String,
    private val filterMap: Map<String, String>?,
    private val cacheMap: ConcurrentHashMap<String, Long>,
    private val onComplete: (String, CopyOnWriteArrayList<File>, Long) -> Unit
) {

    /**
     * 执行文件扫描和清理任务
     *
     * 流程：
     * 1. 检查根目录读取权限
     * 2. 遍历所有预定义的扫描规则
     * 3. 对每个规则收集相关文件并统计大小
     * 4. 单独处理 MP3 文件
     * 5. 发送扫描完成消息
     */
    suspend fun CoroutineScope.clear() {

        // 权限检查
        if (!rootDir.canRead()) {
            // Without read access nothing is scanned. The handler gets a -111 message carrying
            // text, then -112 so the end-of-scan signal still arrives, and onComplete is never
            // called.
            handler?.sendMessage(handler.obtainMessage(-111, "没有QQ目录权限"))
            // 发送扫描完成消息
            handler?.sendEmptyMessage(-112)
            return
        }

        // 加载扫描规则
        val scanRules = QqFileScanner.createScanRules()
        // One shared callback serves every rule: collectFiles reports each found file's key, size
        // and path through it, so sizes go into cacheMap under that key and the handler hears of
        // each file. cacheMap belongs to the caller and is read back below to get each key's
        // total.
        val fileFoundCallback: (String, Long, String) -> Unit = { type, size, path ->
            QqFileScanner.accumulateSize(type, size, cacheMap)
            QqFileScanner.notifyFileFound(size, path, type, handler)
        }

        // 遍历所有扫描规则
        for ((type, rules) in scanRules) {
            // 跳过被过滤的类型
            if (filterMap?.containsKey(type) == true) continue

            // A fresh list for each key; it is handed to onComplete on the main dispatcher and not
            // reused for later keys.
            val files = CopyOnWriteArrayList<File>()

            // 处理该类型的所有扫描规则
            for (rule in rules) {
                if (rule.inBaseDir) {
                    // 从根目录按路径逐级查找子目录
                    var childDirectory: File? = rootDir
                    // Walks the rule path one segment at a time. For example, "Tencent/MobileQQ"
                    // splits on the platform separator into Tencent, then MobileQQ. A missing or
                    // unlistable level makes childDirectory null and ends the walk, so that rule
                    // adds nothing.
                    for (child in rule.path.split(File.separator)) {
                        childDirectory = childDirectory?.let { childNamed(it, child) }
                        if (childDirectory == null) {
                            break
                        }
                    }
                    // 如果找到目标目录，扫描并收集文件
                    if (childDirectory?.isDirectory == true) {
                        // async followed at once by await runs the collection on the IO pool but
                        // still waits for it, so rules and keys are scanned one after another and
                        // files keeps rule order.
                        val foundFiles = async(context = Dispatchers.IO) {
                            QqFileScanner.collectFiles(childDirectory,null, type,
                                rule.filters,
                                fileFoundCallback
                            )
                        }.await()
                        files.addAll(foundFiles)
                    }
                } else {
                    // 普通文件或目录：直接扫描
                    val targetFile = File(qqName, rule.path)
                    // Rules outside the base dir resolve against qqName as a plain path instead of
                    // walking rootDir. A path that does not exist is skipped without any message.
                    if (targetFile.exists()) {
                        if (targetFile.canRead()) {
                            if (targetFile.isDirectory) {
                                val foundFiles = async(context = Dispatchers.IO) {
                                    QqFileScanner.collectFiles(targetFile, null, type, rule.filters,
                                        fileFoundCallback
                                    )
                                }.await()
                                files.addAll(foundFiles)
                            } else {
                                // A single readable file is added as is. It does not pass through
                                // fileFoundCallback, so its size is not added to cacheMap or
                                // reported to the handler.
                                files.add(targetFile)
                            }
                        } else {
                            // An unreadable target is only logged to stdout; the key still gets
                            // its onComplete call.
                            println("无SD卡存储权限")
                        }
                    }
                }
            }

            // 在主线程中触发完成回调
            try {
                // Read after every rule of this key has been awaited, so it holds whatever
                // accumulateSize stored under the key. A key with nothing stored gives 0.
                val totalSize = cacheMap[type] ?: 0L
                // onComplete runs in a child coroutine on the main dispatcher and is not waited
                // for; the loop moves on to the next key meanwhile. If launching throws, the
                // handler gets a -111 text message instead.
                launch(Dispatchers.Main) {
                    onComplete(type, files, totalSize)
                }
            } catch (e: Exception) {
                handler?.sendMessage(handler.obtainMessage(-111, "请检查代码，参数错误"))
            }
        }

        // Mp3文件扫描 - 如果不在过滤列表中
        if (filterMap?.containsKey("QQ_MP3_KEY") != true) {
            // The MP3 scan uses a fixed path under rootDir and collects with no filters.
            val targetDirectory = "Tencent/MobileQQ"
            var channelPath: File? = rootDir
            for (s in targetDirectory.split(File.separator)) {
                channelPath = channelPath?.let { childNamed(it, s) }
                if (channelPath == null) {
                    break
                }
            }
            val files = CopyOnWriteArrayList<File>()
            // 扫描 Mp3：遍历所有以数字命名的目录
            if (channelPath?.isDirectory == true) {
                val fileList = channelPath.listFiles()
                if (fileList != null) {
                    for (file in fileList) {
                        // Only entries whose whole name parses as a Long are scanned. "123456"
                        // passes, "diskcache" does not, and a signed name such as "-5" also
                        // passes.
                        val number = file.name.toLongOrNull()
                        if (number != null) {
                            val filesList = async(context = Dispatchers.IO) {
                                QqFileScanner.collectFiles(file, null, "QQ_MP3_KEY", null,
                                    fileFoundCallback
                                )
                            }.await()
                            files.addAll(filesList)
                        }
                    }
                }
            }
            try {
                val totalSize = cacheMap["QQ_MP3_KEY"] ?: 0L
                launch(Dispatchers.Main) {
                    onComplete("QQ_MP3_KEY", files, totalSize)
                }
            } catch (e: Exception) {
                handler?.sendMessage(handler.obtainMessage(-111, "请检查代码，参数错误"))
            }
        }

        // 发送扫描完成消息
        handler?.sendEmptyMessage(-112)
    }

    /**
     * 查找指定名称的子文件/目录
     *
     * @param file 父目录文件对象
     * @param name 子文件/目录名称
     * @return 找到的文件对象，未找到返回 null
     */
    private fun childNamed(file: File, name: String): File? {
        // Returns null for a non-directory or when listFiles gives null. Otherwise it returns the
        // first child whose name equals this one exactly, case included.
        if (!file.isDirectory) return null
        else if (file.listFiles() == null) {
            return null
        } else {
            return file.listFiles()?.firstOrNull { it.name == name }
        }
    }

    /**
     * QQ 目录文件扫描任务。
     * 遍历 QQ 数据目录中各类文件（路径 A/B 两种方式），按扫描规则逐项扫描并上报结果。
     */
    class DocumentTreeTask(
        private val messageHandler: Handler?,
        private val basePath: String,
        private val skipKeys: Map<String, String>?,
        private val sizeByKey: ConcurrentHashMap<String, Long>,
        private val rootRef: Ref.ObjectRef<DocumentFile>,
        private val onResult: (String, CopyOnWriteArrayList<DocumentFile>, Long) -> Unit
    ) {

        /**
         * The root is read from rootRef once at the start, so changing rootRef.element during the
         * scan has no effect. The handler gets -112 whether or not the root was readable, and the
         * onResult coroutines launched during the scan are not joined before it.
         */
        suspend fun clearQqFile(scope: CoroutineScope) {
            val root = rootRef.element
            if (!root.canRead()) {
                messageHandler?.sendMessage(messageHandler.obtainMessage(-111, "没有QQ目录权限"))
            } else {
                scanRules(scope, root)
            }
            messageHandler?.sendEmptyMessage(-112)
        }

        // --- 扫描各规则项 ---

        /** 遍历所有扫描规则，跳过已处理的 key，按路径类型扫描并上报结果 */
        private suspend fun scanRules(
            scope: CoroutineScope,
            root: DocumentFile
        ) {
            // Uses the same rules and skip logic as QQClearFileTask.clear. Entries under the base
            // dir are looked up in the DocumentFile tree; the others are read as File paths and
            // wrapped with DocumentFile.fromFile, so one list type holds both.
            val rules = QqFileScanner.createScanRules()
            for ((key, entries) in rules) {
                if (skipKeys?.containsKey(key) == true) continue
                val fileList = CopyOnWriteArrayList<DocumentFile>()
                for (entry in entries) {
                    if (entry.inBaseDir) {
                        // 路径 A：通过 DocumentFile 路径查找
                        val target = findByPath(root, entry.path)
                        // A missing path, or one ending in a file, skips only this entry; the key
                        // is still reported.
                        if (target == null || !target.isDirectory) continue
                        val found = scope.async(Dispatchers.IO) {
                            ScanDocumentDirTask(target, key, entry, sizeByKey, messageHandler).run()
                        }.await()
                        fileList.addAll(found)
                    } else {
                        // 路径 B：通过 File 路径扫描
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // File paths are used only on API 30 (R) and up with all-files access.
                            // Below R these entries are skipped with no log; on R and up without
                            // access, only a line is printed.
                            if (Environment.isExternalStorageManager()) {
                                val file = File(basePath, entry.path)
                                if (!file.exists()) continue
                                if (!file.canRead()) {
                                    println("无" + entry.path + "存储权限")
                                    continue
                                }
                                if (file.isDirectory) {
                                    val found = scope.async(Dispatchers.IO) {
                                        ScanFileDirTask(file, key, entry, sizeByKey, messageHandler).run()
                                    }.await()
                                    // ScanFileDirTask returns java.io.File results, which are
                                    // converted one by one so fileList holds only DocumentFile.
                                    for (found_file in found) {
                                        fileList.add(DocumentFile.fromFile(found_file))
                                    }
                                } else {
                                    // As in QQClearFileTask, a single file is added without the
                                    // size callback, so it adds nothing to sizeByKey.
                                    fileList.add(DocumentFile.fromFile(file))
                                }
                            } else {
                                println("无SD卡存储权限")
                            }
                        }
                    }
                }
                // 上报结果
                reportEntry(scope, key, fileList)
            }
            // QQ MP3 缓存单独处理
            reportMp3(scope, root)
        }

        private fun reportEntry(
            scope: CoroutineScope,
            key: String,
            fileList: CopyOnWriteArrayList<DocumentFile>
        ) {
            try {
                // Zero when nothing was stored under this key during the scan.
                val size = if (sizeByKey.containsKey(key)) sizeByKey[key]!! else 0L
                scope.launch(Dispatchers.Main) {
                    ReportEntryResultTask(onResult, key, fileList, size).run()
                }
            } catch (e: Exception) {
                messageHandler?.sendMessage(
                    messageHandler.obtainMessage(-111, "请检查代码，参数错误")
                )
            }
        }

        /**
         * Returns with no onResult call when QQ_MP3_KEY is in skipKeys. Otherwise onResult is
         * still called when the folder is missing, with an empty list and whatever size sizeByKey
         * already holds, or 0.
         */
        private suspend fun reportMp3(scope: CoroutineScope, root: DocumentFile) {
            if (skipKeys?.containsKey("QQ_MP3_KEY") == true) return
            val qqDir = findByPath(root, "Tencent/MobileQQ")
            val mp3List = CopyOnWriteArrayList<DocumentFile>()
            if (qqDir != null && qqDir.isDirectory) {
                for (child in qqDir.listFiles()) {
                    // Names that are null or do not parse as a Long are skipped. For example,
                    // "10001" is scanned and "data" is not.
                    if (child.name?.let { it.toLongOrNull() } == null) continue
                    val found = scope.async(Dispatchers.IO) {
                        ScanMp3CacheTask(child, sizeByKey, messageHandler).run()
                    }.await()
                    mp3List.addAll(found)
                }
            }
            try {
                val size = if (sizeByKey.containsKey("QQ_MP3_KEY")) sizeByKey["QQ_MP3_KEY"]!! else 0L
                scope.launch(Dispatchers.Main) {
                    ReportMp3ResultTask(onResult, mp3List, size).run()
                }
            } catch (e: Exception) {
                messageHandler?.sendMessage(
                    messageHandler.obtainMessage(-111, "请检查代码，参数错误")
                )
            }
        }

        // --- 内部任务 ---

        /** 在 start 下按 "a/b" 路径查找 DocumentFile */
        private fun findByPath(start: DocumentFile?, path: String): DocumentFile? {
            // Returns null as soon as a level is missing or the current node is not a directory.
            // The last segment may resolve to a file, which callers reject by checking
            // isDirectory. Every step lists a whole directory, so a path costs one listing per
            // segment.
            var current = start
            for (segment in path.split(File.separator)) {
                if (current == null || !current.isDirectory) return null
                current = current.listFiles().firstOrNull { it.name == segment }
            }
            return current
        }

        /**
         * Runs one DocumentFile directory scan inside the IO async block of scanRules. Found files
         * are returned, and sizes reach sizeByKey through the callback.
         */
        class ScanDocumentDirTask(
            private val file: DocumentFile,
            private val key: String,
            private val rule: WxFileEntry,
            private val sizeByKey: ConcurrentHashMap<String, Long>,
            private val messageHandler: Handler?
        ) {
            /** A rule without filters (null) collects every file. */
            fun run() = QqFileScanner.collectDocumentFiles(file, null, key, rule.filters,
                    DocumentDeleteCallback(sizeByKey, messageHandler))

            /**
             * A function object passed to the scanner. For each file it adds the size under the
             * key in sizeByKey and notifies the handler, the same work fileFoundCallback does in
             * QQClearFileTask.
             */
            class DocumentDeleteCallback(
                private val sizeByKey: ConcurrentHashMap<String, Long>,
                private val messageHandler: Handler?
            ) : (String, Long, String) -> Unit {
                override fun invoke(key: String, size: Long, name: String) {
                    QqFileScanner.accumulateSize(key, size, sizeByKey)
                    QqFileScanner.notifyFileFound(size, name, key, messageHandler)
                }
            }
        }

        /**
         * The counterpart of ScanDocumentDirTask for java.io.File trees reached through all-files
         * access; its callback does the same accumulation and notification.
         */
        class ScanFileDirTask(
            private val file: File,
            private val key: String,
            private val rule: WxFileEntry,
            private val sizeByKey: ConcurrentHashMap<String, Long>,
            private val messageHandler: Handler?
        ) {
            fun run() = QqFileScanner.collectFiles(file, null, key, rule.filters,
                    FileDeleteCallback(sizeByKey, messageHandler))

            class FileDeleteCallback(
                private val sizeByKey: ConcurrentHashMap<String, Long>,
                private val messageHandler: Handler?
            ) : (String, Long, String) -> Unit {
                override fun invoke(key: String, size: Long, name: String) {
                    QqFileScanner.accumulateSize(key, size, sizeByKey)
                    QqFileScanner.notifyFileFound(size, name, key, messageHandler)
                }
            }
        }

        /**
         * Scans one numeric QQ folder with no filters under the fixed key QQ_MP3_KEY, so every
         * file collected there counts toward that key.
         */
        class ScanMp3CacheTask(
            private val file: DocumentFile,
            private val sizeByKey: ConcurrentHashMap<String, Long>,
            private val messageHandler: Handler?
        ) {
            fun run() = QqFileScanner.collectDocumentFiles(file, null, "QQ_MP3_KEY", null,
                    Mp3DeleteCallback(sizeByKey, messageHandler))

            class Mp3DeleteCallback(
                private val sizeByKey: ConcurrentHashMap<String, Long>,
                private val messageHandler: Handler?
            ) : (String, Long, String) -> Unit {
                override fun invoke(key: String, size: Long, name: String) {
                    QqFileScanner.accumulateSize(key, size, sizeByKey)
                    QqFileScanner.notifyFileFound(size, name, key, messageHandler)
                }
            }
        }

        /**
         * Runs on the main dispatcher and passes the list itself, not a copy, to onResult.
         */
        class ReportEntryResultTask(
            private val onResult: (String, CopyOnWriteArrayList<DocumentFile>, Long) -> Unit,
            private val key: String,
            private val list: CopyOnWriteArrayList<DocumentFile>,
            private val size: Long
        ) {
            fun run() { onResult(key, list, size) }
        }

        /**
         * Same as ReportEntryResultTask, with the key fixed to QQ_MP3_KEY.
         */
        class ReportMp3ResultTask(
            private val onResult: (String, CopyOnWriteArrayList<DocumentFile>, Long) -> Unit,
            private val list: CopyOnWriteArrayList<DocumentFile>,
            private val size: Long
        ) {
            fun run() { onResult("QQ_MP3_KEY", list, size) }
        }
    }
}
