/*
 * Rebuilds the image list of KeyAlbumCleanActivity when a time range is picked in
 * AlbumTimeOptionDialog. Each callback sets the tvSortTime label, clears the adapter's selection,
 * keeps the imageItems entries whose time falls on one side of a cutoff, and sorts them with one
 * of the nested comparators. The order is newest first when sortOrder is "desc" and oldest first
 * for any other value. The range callbacks give the adapter a new filtered list. onTwoYearsAgo
 * instead sorts imageItems in place and passes that same list, so the activity and the adapter
 * then hold one shared instance.
 */
package com.jallenia.clear.ui.activity

import app.model.KeyCleanImage
import com.jallenia.clear.dialog.AlbumTimeOptionDialog

class AlbumTimeFilterListener(private val targetActivity: KeyAlbumCleanActivity) :
    AlbumTimeOptionDialog.TimeOptionListener {


    /**
     * Puts o2 before o1, so larger times come first. Every Desc comparator here does the same, and
     * every Asc comparator compares o1 with o2 so the oldest item comes first.
     */
    class AllTimeDescComparator(): Comparator<KeyCleanImage>{
        override fun compare(o1: KeyCleanImage, o2: KeyCleanImage): Int {
            return compareValues(o2.time, o1.time)
        }
    }
    class AllTimeAscComparator(): Comparator<KeyCleanImage>{
        override fun compare(o1: KeyCleanImage, o2: KeyCleanImage): Int {
            return compareValues(o1.time, o2.time)
        }
    }
    /**
     * Keeps only items whose time is strictly after oneYearAgoMillis, so an item stamped exactly
     * at the cutoff is dropped. Example: times 100, 300 and 200 with a cutoff of 150 give [300,
     * 200] for "desc" and [200, 300] otherwise.
     */
    override fun onAllTime() {
        targetActivity.binding.tvSortTime.text = "一年内"
        // The selection is cleared before the list is replaced, because selected rows may not be
        // in the new list.
        targetActivity.adapter.selectedItems.clear()
        if (targetActivity.sortOrder == "desc") {
            targetActivity.adapter.setList(
                targetActivity.imageItems.filter { it.time > targetActivity.oneYearAgoMillis.value }.sortedWith(
                     OneYearDescComparator()
                )
            )
        } else {
            targetActivity.adapter.setList(
                targetActivity.imageItems.filter { it.time > targetActivity.oneYearAgoMillis.value }.sortedWith(
                    OneYearAscComparator())
            )
        }
    }

    class OneMonthDescComparator(): Comparator<KeyCleanImage>{
        override fun compare(o1: KeyCleanImage, o2: KeyCleanImage): Int {
            return compareValues(o2.time, o1.time)
        }
    }
    class OneMonthAscComparator(): Comparator<KeyCleanImage>{
        override fun compare(o1: KeyCleanImage, o2: KeyCleanImage): Int {
            return compareValues(o1.time, o2.time)
        }
    }
    /**
     * Follows the same steps as onAllTime, with thirtyDaysAgoMillis as the cutoff.
     */
    override fun onOneMonth() {
        targetActivity.binding.tvSortTime.text = "一个月内"
        targetActivity.adapter.selectedItems.clear()
        if (targetActivity.sortOrder == "desc") {
            targetActivity.adapter.setList(
                targetActivity.imageItems.filter { it.time > targetActivity.thirtyDaysAgoMillis.value }.sortedWith(
                    OneMonthDescComparator()
                )
            )
        } else {
            targetActivity.adapter.setList(
                targetActivity.imageItems.filter { it.time > targetActivity.thirtyDaysAgoMillis.value }.sortedWith(
                    OneMonthAscComparator()
                )
            )
        }
    }

    class TwoYearsWithinDescComparator(): Comparator<KeyCleanImage>{
        override fun compare(o1: KeyCleanImage, o2: KeyCleanImage): Int {
            return compareValues(o2.time, o1.time)
        }
    }
    class TwoYearsWithinAscComparator(): Comparator<KeyCleanImage>{
        override fun compare(o1: KeyCleanImage, o2: KeyCleanImage): Int {
            return compareValues(o1.time, o2.time)
        }
    }
    /**
     * The cutoff comes from KeyAlbumCleanActivity.getTwoYearsAgoMillis. The filter lambda calls it
     * again for every item instead of reading it once.
     */
    override fun onHalfYear() {
        targetActivity.binding.tvSortTime.text = "两年内"
        targetActivity.adapter.selectedItems.clear()
        if (targetActivity.sortOrder == "desc") {
            targetActivity.adapter.setList(
                targetActivity.imageItems.filter { it.time > KeyAlbumCleanActivity.getTwoYearsAgoMillis(targetActivity) }.sortedWith(
                    TwoYearsWithinDescComparator()
                )
            )
        } else {
            targetActivity.adapter.setList(
                targetActivity.imageItems.filter { it.time > KeyAlbumCleanActivity.getTwoYearsAgoMillis(targetActivity) }.sortedWith(
                    TwoYearsWithinAscComparator()
                )
            )
        }
    }

    class TwoYearsAgoDescComparator(): Comparator<KeyCleanImage>{
        override fun compare(o1: KeyCleanImage, o2: KeyCleanImage): Int {
            return compareValues(o2.time, o1.time)
        }
    }
    class TwoYearsAgoAscComparator(): Comparator<KeyCleanImage>{
        override fun compare(o1: KeyCleanImage, o2: KeyCleanImage): Int {
            return compareValues(o1.time, o2.time)
        }
    }
    /**
     * Filters on sixMonthsAgoMillis and sorts with the HalfYear comparators declared below this
     * method.
     */
    override fun onOneYear() {
        targetActivity.binding.tvSortTime.text = "半年内"
        targetActivity.adapter.selectedItems.clear()
        if (targetActivity.sortOrder == "desc") {
            targetActivity.adapter.setList(
                targetActivity.imageItems.filter { it.time > targetActivity.sixMonthsAgoMillis.value }.sortedWith(
                    HalfYearDescComparator()
                )
            )
        } else {
            targetActivity.adapter.setList(
                targetActivity.imageItems.filter { it.time > targetActivity.sixMonthsAgoMillis.value }.sortedWith(
                    HalfYearAscComparator()
                )
            )
        }
    }

    class HalfYearDescComparator(): Comparator<KeyCleanImage>{
        override fun compare(o1: KeyCleanImage, o2: KeyCleanImage): Int {
            return compareValues(o2.time, o1.time)
        }
    }
    class HalfYearAscComparator(): Comparator<KeyCleanImage>{
        override fun compare(o1: KeyCleanImage, o2: KeyCleanImage): Int {
            return compareValues(o1.time, o2.time)
        }
    }
    /**
     * This is the inverse of onHalfYear: it keeps items whose time is strictly before the two-year
     * cutoff. An item whose time equals the cutoff passes neither this filter nor the one in
     * onHalfYear.
     */
    override fun onTwoYears() {
        targetActivity.binding.tvSortTime.text = "两年前"
        targetActivity.adapter.selectedItems.clear()
        if (targetActivity.sortOrder == "desc") {
            targetActivity.adapter.setList(
                targetActivity.imageItems.filter { it.time < KeyAlbumCleanActivity.getTwoYearsAgoMillis(targetActivity) }.sortedWith(
                    TwoYearsAgoDescComparator()
                )
            )
        } else {
            targetActivity.adapter.setList(
                targetActivity.imageItems.filter { it.time < KeyAlbumCleanActivity.getTwoYearsAgoMillis(targetActivity) }.sortedWith(
                    TwoYearsAgoAscComparator()
                )
            )
        }
    }

    class OneYearDescComparator(): Comparator<KeyCleanImage>{
        override fun compare(o1: KeyCleanImage, o2: KeyCleanImage): Int {
            return compareValues(o2.time, o1.time)
        }
    }
    class OneYearAscComparator(): Comparator<KeyCleanImage>{
        override fun compare(o1: KeyCleanImage, o2: KeyCleanImage): Int {
            return compareValues(o1.time, o2.time)
        }
    }
    /**
     * The sort reorders imageItems itself. Any later range filter starts from that order, but each
     * range filter sorts its own result again.
     */
    override fun onTwoYearsAgo() {
        targetActivity.binding.tvSortTime.text = "所有时间"
        targetActivity.adapter.selectedItems.clear()
        // No filter here: the source list itself is sorted in place and shown whole
        if (targetActivity.sortOrder == "desc") {
           // A list with zero or one item is already in order, so the sort is skipped.
           if (targetActivity.imageItems.size>1){
               targetActivity.imageItems.sortWith( AllTimeDescComparator())
           }
            targetActivity.adapter.setList(targetActivity.imageItems)
        } else {
            if (targetActivity.imageItems.size>1){
                targetActivity.imageItems.sortWith( AllTimeAscComparator())
            }
            targetActivity.adapter.setList(targetActivity.imageItems)
        }
    }
}
