package app.clear.callbacks

import android.content.Intent
import com.jallenia.clear.ui.activity.MFQQClearActivity
import com.jallenia.clear.ui.activity.MFSucceedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun clearFiles(activity: MFQQClearActivity) {
    // isClearing stays true for the whole clean and is reset before leaving.
    activity.isClearing = true
    activity.savedSize = 0L
    // Collecting and deleting each run on IO and are awaited in turn. Deletion then sees the full
    // list, and savedSize already holds the total to count down.
    val list = coroutineScope {
        async(Dispatchers.IO) { collectCacheList(activity) }.await()
    }
    coroutineScope {
        async(Dispatchers.IO) { deleteClearList(list, activity) }.await()
    }
    // Selected categories are emptied and their sizes zeroed to match the deleted files.
    activity.clearItems.forEach { (category, item) ->
        if (item.selectState == 1) {
            activity.pendingItems[category] = ArrayList()
            activity.selectedSizes[category] = 0L
            MFQQClearActivity.updateItemView(activity, category, 0L, 0)
        }
    }
    activity.refreshTotalSize()
    activity.isClearing = false
    val intent = Intent(activity, MFSucceedActivity::class.java)
    intent.putExtra("status", 1)
    activity.startActivity(intent)
    activity.finish()
}
