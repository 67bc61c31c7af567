package app.clear.callbacks

import com.jallenia.clear.ui.activity.MFQQClearActivity

fun collectCacheList(activity: MFQQClearActivity): ArrayList<Any> {
    val cacheList = ArrayList<Any>()
    // Only categories that are in clearItems selected (selectState 1) add their files and their size to
    // savedSize.
    activity.pendingItems.forEach { (category, items) ->
        if (activity.clearItems.containsKey(category)) {
            val item = activity.clearItems[category]!!
            if (item.selectState == 1) {
                cacheList.addAll(items)
                activity.savedSize += item.size
            }
        }
    }
    return cacheList
}
