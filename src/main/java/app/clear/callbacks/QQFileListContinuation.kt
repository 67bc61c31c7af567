/*
 * Gathers the files to clean from the activity's per-key cache. Each entry of itemsByKey that
 * passes the status and size filter has its resultCache list turned into FileClear records. Plain
 * File entries are carried by absolute path and DocumentFile entries by URI. itemClick runs this
 * on an IO dispatcher.
 */
package app.clear.callbacks

import androidx.documentfile.provider.DocumentFile
import com.jallenia.clear.bean.FileClear
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import java.io.File

internal fun QQClearDepthActivity.collectFiles(): java.util.ArrayList<FileClear> {
    val fileClears = java.util.ArrayList<FileClear>()
    for ((key, item) in itemsByKey) {
        // Entries with status 1 or a size of exactly 0 contribute nothing, even if resultCache
        // holds files for their key.
        if (item.status == 1 || item.size == 0L) continue
        // Build a FileClear list for this key from its cached files and document files
        val temp = ArrayList<FileClear>()
        if (resultCache.containsKey(key)) {
            val list = resultCache[key]
            if (list != null) {
                for (obj in list) {
                    when (obj) {
                        is File -> {
                            // Files that no longer exist are dropped here, so the result can be
                            // shorter than the cached list.
                            if (obj.exists()) {
                                // Path form: no URI, the absolute path, the key, and 0 to mark a
                                // java.io.File entry.
                                val fileClear = FileClear(
                                    null,
                                    obj.absolutePath,
                                    key,
                                    0
                                )
                                temp.add(fileClear)
                            }
                        }

                        is DocumentFile -> {
                            if (obj.exists()) {
                                // URI form: the path is left empty and 1 marks a DocumentFile
                                // entry. Objects of any other type in the list are skipped.
                                val fileClear = FileClear(
                                    obj.uri,
                                    "",
                                    key,
                                    1
                                )
                                temp.add(fileClear)
                            }
                        }
                    }
                }
            }
        }
        fileClears.addAll(temp)
    }
    return fileClears
}
