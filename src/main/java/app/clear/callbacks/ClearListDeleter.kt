/*
 * Deletes each collected item, subtracts what it freed from savedSize, and posts message 110 with
 * the updated savedSize.
 */
package app.clear.callbacks

import app.util.FileUtils
import com.jallenia.clear.ui.activity.MFQQClearActivity

fun deleteClearList(cacheList: ArrayList<Any>, activity: MFQQClearActivity) {
    cacheList.forEach { item ->
        activity.savedSize -= FileUtils.clearFile(activity, item)
        val handler = activity.mainHandler
        handler.sendMessage(handler.obtainMessage(110, activity.savedSize))
    }
}
