/*
 * Callback that stores a scan result's files and total size under its cache key on
 * WXClearActivity, then calls updateItemState with that size and 1.
 */
package app.clear.callbacks

import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.WXClearActivity
import java.util.concurrent.CopyOnWriteArrayList

class WXClearResultRecorder(private val activity: WXClearActivity) : (String, CopyOnWriteArrayList<FileBean>, Long) -> Unit  {
    override fun invoke(cacheKey: String, files: CopyOnWriteArrayList<FileBean>, totalSize: Long) {
        activity.itemFiles[cacheKey] = files
        activity.itemSizes[cacheKey] = totalSize
        WXClearActivity.updateItemState(activity, cacheKey, totalSize, 1)
    }
}
