package app.clear.callbacks

import app.model.SimilarFatherSmsModel
import app.model.SmsItem
import app.util.AdapterEmptyViews
import com.jallenia.clear.ui.activity.CommonSmsListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * IO-bound grouping. Iterates the flat [CommonSmsListActivity.smsItems] list,
 * buckets by [SmsItem.address], sorts each bucket descending by
 * [SmsItem.index], drops duplicates (preserving order), and appends groups
 * with `> 0` items into [CommonSmsListActivity.adapterItems]. The Main part
 * then refreshes the adapter and shows the default empty view when it has
 * no data.
 *
 * When the list is missing or empty the IO part does nothing and the Main
 * part still runs.
 */
internal suspend fun SmsListLoadCoroutine(activity: CommonSmsListActivity) {
    withContext(Dispatchers.IO) {
        if (activity.smsItems != null && activity.smsItems!!.size > 0) {
            for (smsItem in activity.smsItems!!) {
                if (activity.groupMap.keys.contains(smsItem.address)) {
                    // The stored index is the item's position from indexOf, so items that are
                    // equal share the first match's index, and each lookup scans the list.
                    (activity.groupMap[smsItem.address] as MutableList<SmsItem>?)?.add(
                        SmsItem(
                            smsItem.id,
                            smsItem.date,
                            smsItem.body,
                            smsItem.address,
                            activity.smsItems!!.indexOf(smsItem),
                        )
                    )
                } else {
                    // Example: addresses A, B, A at positions 0, 1, 2 give A: [0, 2] and B: [1].
                    activity.groupMap[smsItem.address] = mutableListOf(
                        SmsItem(
                            smsItem.id,
                            smsItem.date,
                            smsItem.body,
                            smsItem.address,
                            activity
                                .smsItems!!.indexOf(smsItem),
                        )
                    )
                }
            }
            for ((key, value) in activity.groupMap) {
                // LinkedHashSet keeps insertion order, so the descending order survives and equal
                // items collapse to the first one seen. Bucket A above becomes [2, 0].
                val distinctSet = LinkedHashSet<SmsItem>()
                value.sortedByDescending<SmsItem, Int> { it.index }
                    .forEachIndexed { _, item -> distinctSet.add(item) }
                if (distinctSet.size > 0) {
                    val distinctListSortedByDescending =
                        distinctSet.toMutableList() as ArrayList<SmsItem>
                    activity.adapterItems.add(
                        SimilarFatherSmsModel(
                            key,
                            mList = distinctListSortedByDescending
                        )
                    )
                }
            }
        }

    }
    // Adapter work is switched to the main thread and runs even when nothing was grouped.
    withContext(Dispatchers.Main) {
        activity.adapter.notifyDataSetChanged()

        if (activity.adapter.data.size == 0) {
            AdapterEmptyViews.setDefaultEmptyView(
                activity,
                activity.adapter
            )
        }
    }
}
