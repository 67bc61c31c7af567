package app.util

import android.os.Handler
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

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
    private val filterMap: Map<String?, String?>?,
    private val cacheMap: ConcurrentHashMap<String?, Long?>,
    private val onComplete: (String?, CopyOnWriteArrayList<File?>?, Long?) -> Unit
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
            // The early return still sends -112, so a listener waiting for the scan to finish is
            // always released, even after the -111 error.
            handler?.sendMessage(handler.obtainMessage(-111, "没有QQ目录权限"))
            // 发送扫描完成消息
            handler?.sendEmptyMessage(-112)
            return
        }

        // 加载扫描规则
        val scanRules = QqFileScanner.createScanRules()
        // Each file found adds its size to cacheMap under its type. The totals read later for
        // onComplete come only from these calls.
        val fileFoundCallback: (String?, Long, String?) -> Unit = { type, size, path ->
            QqFileScanner.accumulateSize(type, size, cacheMap)
            QqFileScanner.notifyFileFound(size, path, type, handler)
        }

        // 遍历所有扫描规则
        for ((type, rules) in scanRules) {
            // 跳过被过滤的类型
            if (filterMap?.containsKey(type) == true) continue

            val files = CopyOnWriteArrayList<File?>()

            // 处理该类型的所有扫描规则
            for (rule in rules) {
                if (rule.useRootDir) {
                    // 从根目录按路径逐级查找子目录
                    var childDirectory: File? = rootDir
                    // Each path segment must match a child's name exactly. The walk stops at the
                    // first segment that is missing or cannot be listed.
                    for (child in rule.path.split(File.separator)) {
                        childDirectory = childDirectory?.let { childNamed(it, child) }
                        if (childDirectory == null) {
                            break
                        }
                    }
                    // 如果找到目标目录，扫描并收集文件
                    if (childDirectory?.isDirectory == true) {
                        // Awaiting right away runs the scan on IO but keeps the rules strictly one
                        // after another, so files fill in rule order.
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
                                // A single file is added without the callback, so its size is
                                // neither counted in cacheMap nor reported to the handler.
                                files.add(targetFile)
                            }
                        } else {
                            println("无SD卡存储权限")
                        }
                    }
                }
            }

            // 在主线程中触发完成回调
            try {
                val totalSize = cacheMap[type] ?: 0L
                // launch does not wait for onComplete. The -112 message can therefore reach the
                // handler before some callbacks have run. Exceptions thrown inside onComplete do
                // not reach this catch.
                launch(Dispatchers.Main) {
                    onComplete(type, files, totalSize)
                }
            } catch (e: Exception) {
                handler?.sendMessage(handler.obtainMessage(-111, "请检查代码，参数错误"))
            }
        }

        // Mp3文件扫描 - 如果不在过滤列表中
        if (filterMap?.containsKey("QQ_MP3_KEY") != true) {
            // With Android's "/" separator this splits into "Tencent" and "MobileQQ".
            val targetDirectory = "Tencent/MobileQQ"
            var channelPath: File? = rootDir
            for (s in targetDirectory.split(File.separator)) {
                channelPath = channelPath?.let { childNamed(it, s) }
                if (channelPath == null) {
                    break
                }
            }
            val files = CopyOnWriteArrayList<File?>()
            // 扫描 Mp3：遍历所有以数字命名的目录
            if (channelPath?.isDirectory == true) {
                val fileList = channelPath.listFiles()
                if (fileList != null) {
                    for (file in fileList) {
                        // Only entries whose whole name parses as a Long are scanned. "12345" is
                        // kept and "12a" is skipped.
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
        // listFiles returns null when the directory cannot be read, and that case yields null
        // here.
        if (!file.isDirectory) return null
        else if (file.listFiles() == null) {
            return null
        } else {
            return file.listFiles()?.firstOrNull { it.name == name }
        }
    }
}
