/*
 * Finds files in the QQ app data directory and reports them by category. scanQqFiles chooses a
 * direct File walk or a document-tree walk depending on the mode. It checks access first, then
 * starts the matching scan task on an IO coroutine and gives it a size map made fresh for each
 * call; any failure is posted to the Handler instead. Below it are recursive collectors for both
 * file models, a Handler notifier, a per-category size accumulator and the builder for the rule
 * table.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import v2.WxFileEntry
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

object QqFileScanner {
/**
 * Returns the running scan Job so the caller can cancel it, or null after posting an error
 * message. T must match the mode: File for mode 2 and DocumentFile otherwise. The cast is
 * unchecked, so a mismatch only shows up where list elements are read as T.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> scanQqFiles(
    scanMode: Int,
    context: Context,
    rules: Map<String, String>,
    handler: Handler?,
    onFound: (String, CopyOnWriteArrayList<T>, Long) -> Unit
): Job? {
    // A new map is made for each call and handed to the task, so the totals of separate scans
    // never mix.
    val totals = ConcurrentHashMap<String, Long>()
    val externalRoot = Environment.getExternalStorageDirectory().absoluteFile.absolutePath

    when (scanMode) {
        // Mode 2 reads the QQ data directory directly; other modes go through the granted document tree.
        2 -> {
            val qqDir = File(externalRoot, "Android/data/com.tencent.mobileqq/")
            if (qqDir.exists() && qqDir.isDirectory) {
                val task = QQClearFileTask(handler, qqDir, externalRoot, rules, totals,
                    onFound as (String, CopyOnWriteArrayList<File>, Long) -> Unit)
                // The scope is created on the spot and tied to no lifecycle, so the returned Job
                // is the only handle for stopping the scan.
                return CoroutineScope(Dispatchers.IO).launch { with(task) { clear() } }
            }
            handler?.sendMessage(
                handler.obtainMessage(
                    -113,
                    "\u6ca1\u627e\u5230QQ\u5b58\u50a8\u76ee\u5f55,\u53ef\u80fd\u6ca1\u5b89\u88c5"
                )
            )
            return null
        }
        else -> {
            // Only a persisted read grant on exactly this tree URI counts. The comparison is on
            // the encoded string, so a grant on any other tree does not match.
            val hasPermission = context.contentResolver.persistedUriPermissions.any {
                it.isReadPermission &&
                    it.uri.toString() == "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq"
            }
            if (!hasPermission) {
                handler?.sendMessage(
                    handler.obtainMessage(
                        -111,
                        "\u6ca1\u6709QQ\u76ee\u5f55\u6743\u9650"
                    )
                )
                return null
            }
            val qqDir = DocumentFile.fromTreeUri(
                context,
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq")
            )
            // A null result from fromTreeUri and a tree that can't be read are both reported with
            // the same code and message as a missing grant.
            if (qqDir == null || !qqDir.canRead()) {
                handler?.sendMessage(
                    handler.obtainMessage(
                        -111,
                        "\u6ca1\u6709QQ\u76ee\u5f55\u6743\u9650"
                    )
                )
                return null
            }
            if (qqDir.isDirectory && qqDir.exists()) {
                val task = QQClearFileTask.DocumentTreeTask(handler, externalRoot, rules, totals,
                    Ref.ObjectRef<DocumentFile>().apply { element = qqDir },
                    onFound as (String, CopyOnWriteArrayList<DocumentFile>, Long) -> Unit)
                return CoroutineScope(Dispatchers.IO).launch { task.clearQqFile(this) }
            }
            handler?.sendMessage(
                handler.obtainMessage(
                    -111,
                    "\u6ca1\u627e\u5230QQ\u5b58\u50a8\u76ee\u5f55,\u53ef\u80fd\u6ca1\u5b89\u88c5"
                )
            )
            return null
        }
    }
}

/**
 * Walks the tree depth first, adding matching non-empty files to a single list and calling onFound
 * for each one. When extensions are given, a file matches if its name ends with any of them, and
 * the comparison is case-sensitive.
 */
internal fun collectDocumentFiles(
    parent: DocumentFile,
    acc: ArrayList<DocumentFile>?,
    category: String,
    extensions: ArrayList<String>?,
    onFound: (String, Long, String) -> Unit
): ArrayList<DocumentFile> {
    // A null acc starts a new list at the top-level call. Recursive calls pass that same list
    // down, so every level adds to it.
    val result = acc ?: arrayListOf()
    for (child in parent.listFiles()) {
        if (child.isDirectory) {
            collectDocumentFiles(child, result, category, extensions, onFound)
        } else if (child.length() > 0L) {
            // DocumentFile.name can be null, and such files are skipped.
            val name = child.name ?: continue
            if (extensions != null && extensions.isNotEmpty()) {
                if (extensions.any { name.endsWith(it, false) }) {
                    result.add(child)
                    // The reported path is a fixed relative prefix plus the file name only, not
                    // the file's location in the tree.
                    onFound(category, child.length(), "../../$name")
                }
            } else if (category == "") {
                if (name.endsWith("", false)) {
                    result.add(child)
                    onFound(category, child.length(), "../../$name")
                }
            } else {
                result.add(child)
                onFound(category, child.length(), "../../$name")
            }
        }
    }
    return result
}

/**
 * Does the same walk as collectDocumentFiles for java.io.File, listing each directory through the
 * DoraemonKit FileUtils helper. The reported path is built from the parent directory path and the
 * file name.
 */
internal fun collectFiles(
    directory: File,
    acc: ArrayList<File>?,
    category: String,
    extensions: ArrayList<String>?,
    onFound: (String, Long, String) -> Unit
): ArrayList<File> {
    val result = acc ?: arrayListOf()
    for (child in com.didichuxing.doraemonkit.util.FileUtils.listFilesInDir(directory, false)) {
        if (child.isDirectory) {
            collectFiles(child, result, category, extensions, onFound)
        } else if (child.length() > 0L) {
            if (extensions != null && extensions.isNotEmpty()) {
                val name = child.name
                for (extension in extensions) {
                    if (name.endsWith(extension, false)) {
                        result.add(child)
                        onFound(category, child.length(), "" + child.parent + "" + name)
                        // Stops at the first matching extension, so a file is added and reported
                        // once even when several suffixes match it.
                        break
                    }
                }
            } else if (category == "") {
                val name = child.name
                if (name.endsWith("", false)) {
                    result.add(child)
                    onFound(category, child.length(), "" + child.parent + "" + child.name)
                }
            } else {
                result.add(child)
                onFound(category, child.length(), "" + child.parent + "" + child.name)
            }
        }
    }
    return result
}

/**
 * Posts the file's path, category and length as a FileCleanMsg, and does nothing when handler is
 * null. Its parameters come length before category, unlike the onFound callbacks above.
 */
internal fun notifyFileFound(length: Long, category: String, path: String, handler: Handler?) {
    handler?.sendMessage(
        handler.obtainMessage(
            -110,
            FileCleanMsg(path, category, length)
        )
    )
}

/**
 * Adds length to the category's running total, or starts the total at length. With 1000 stored,
 * adding 500 stores 1500.
 */
internal fun accumulateSize(category: String, length: Long, totals: ConcurrentHashMap<String, Long>) {
    if (totals.containsKey(category)) {
        val current = totals[category]
        if (current != null) {
            totals[category] = current + length
            return
        }
    }
    totals[category] = length
}

/**
 * Builds the category-to-rules map. Entries within a category keep the order they were added in,
 * while the HashMap gives no order to its keys.
 */
internal fun createScanRules(): HashMap<String, ArrayList<WxFileEntry>> {
    val rules = HashMap<String, ArrayList<WxFileEntry>>()
    fun add(category: String, relativePath: String, recursively: Boolean, vararg extensions: String) {
        // Entries without extensions carry no filter list.
        val entry = WxFileEntry(recursively, relativePath, if (extensions.isEmpty()) null else arrayListOf(*extensions))
        addScanRule(category, entry, rules)
    }

    add("QQ_CHAT_IMAGE_KEY", "files/ae/camera/capture", true, ".png", ".jpg", ".gif")
    add("QQ_CHAT_IMAGE_KEY", "Tencent/MobileQQ/photo", true, ".png", ".jpg", ".gif")
    add("QQ_CHAT_IMAGE_KEY", "Tencent/MobileQQ/aio_long_shot", true, ".png", ".jpg", ".gif")
    add("QQ_CHAT_IMAGE_KEY", "Tencent/MobileQQ/thumb", true, ".png", ".jpg", ".gif")
    add("QQ_SAVE_IMAGE_KEY", "Tencent/QQ_Images", true, ".png", ".jpg", ".gif")
    // The lower-case path variants are added non-recursively, unlike their capitalized
    // counterparts.
    add("QQ_SAVE_IMAGE_KEY", "tencent/QQ_Images", false, ".png", ".jpg", ".gif")
    add("QQ_PHIZ_IMAGE_KEY", "Tencent/MobileQQ/.emotionsm", true, ".png", ".jpg", ".gif")
    add("", "Tencent/MobileQQ/shortvideo", true, "")
    add("QQ_FILE_KEY", "Tencent/QQfile_recv", true)
    add("QQ_FILE_KEY", "tencent/QQfile_recv", false)
    add("QQ_CACHE_KEY", "cache", true)
    add("QQ_CACHE_KEY", "qzone/imageV2", true)
    add("QQ_CACHE_KEY", "qzone/zip_cache", true)
    add("QQ_CACHE_KEY", "qzone/video_cache", true)
    add("QQ_CACHE_KEY", "qzone/head_drop_operaion", true)
    add("QQ_CACHE_KEY", "Tencent/MobileQQ/chatpic/chatthumb", true)
    add("QQ_CACHE_KEY", "Tencent/MobileQQ/hotpic", true)
    add("QQ_CACHE_KEY", "Tencent/QQ_Collection/pic", true)
    add("QQ_IMAGE_CACHE_KEY", "Tencent/MobileQQ/diskcache", true)
    // A path can appear under more than one category, as Tencent/QQ_Collection/pic does under both
    // cache and image cache.
    add("QQ_IMAGE_CACHE_KEY", "Tencent/QQ_Collection/pic", true)
    add("QQ_IMAGE_CACHE_KEY", "Tencent/MobileQQ/.vipicon", true)
    add("QQ_IMAGE_PHOTO_CACHE_KEY", "files/tencent/MobileQQ/head/_hd", true)
    add("QQ_IMAGE_PHOTO_CACHE_KEY", "Tencent/MobileQQ/.pendant", true)
    add("QQ_IMAGE_PHOTO_CACHE_KEY", "Tencent/MobileQQ/head", true)
    add("QQ_IMAGE_PHOTO_CACHE_KEY", "Tencent/MobileQQ/portrait", true)
    add("QQ_IMAGE_PHOTO_CACHE_KEY", "Tencent/MobileQQ/troopphoto/tmp", true)
    return rules
}

/**
 * Appends to the category's existing list or starts a one-element list, so repeated categories
 * build up instead of replacing each other.
 */
internal fun addScanRule(category: String, entry: WxFileEntry, rules: HashMap<String, ArrayList<WxFileEntry>>) {
    if (rules.containsKey(category)) {
        val entries = rules[category]
        entries?.add(entry)
    } else {
        rules[category] = arrayListOf(entry)
    }
}
}
