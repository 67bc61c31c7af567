package app.clear.callbacks

import android.util.Log
import android.view.View
import com.jallenia.clear.ui.activity.LocationImageListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Flattens every group into a copy of dataList on the IO dispatcher, then publishes it and updates the views on Main.
 */
suspend fun loadLocations(activity: LocationImageListActivity) {
    val items = activity.dataList.toMutableList()
    withContext(Dispatchers.IO) {
        if (activity.locationList.size > 0) {
            for (set in activity.locationList) {
                for (location in set.modeList) {
                    items.add(location)
                }
            }

            // Pending deletions are copied into pendingList and removed from the copy by matching
            // iconPath; any exception is logged and swallowed.
            if (activity.deleteList.isNotEmpty()) {
                try {
                    activity.pendingList.addAll(activity.deleteList)
                    val iterator = items.iterator()
                    while (iterator.hasNext()) {
                        val data = iterator.next()
                        for (del in activity.deleteList) {
                            if (data.iconPath == del.iconPath) {
                                iterator.remove()
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("TAG", "error=" + e.message)
                }
            }
            // Left unchanged when locationList is empty.
            activity.selectedIndex = items.size
        }
    }
    withContext(Dispatchers.Main) {
        activity.dataList.clear()
        activity.dataList.addAll(items)
        // The empty view is shown only when there are no groups at all.
        if (activity.locationList.size == 0) {
            activity.binding.llEmpty.visibility = View.VISIBLE
        }
        activity.mAdapter.notifyDataSetChanged()
        activity.binding.btnDelete.text = "删除(" + activity.selectedIndex + ")"
        activity.binding.btnClear.text = "擦除位置(" + activity.selectedIndex + ")"
    }
}
