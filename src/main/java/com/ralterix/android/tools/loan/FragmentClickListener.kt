/*
 * Routes clicks to one of nine actions chosen by kind, each casting the held target to a specific
 * screen, fragment or dialog. Besides closing or going back, the main branches toggle a select-all
 * control. They set every item's isSelect, update the fragment's selection collection and notify
 * its adapter so the list redraws. Any kind other than 0 to 8, including negatives, falls through
 * to finishing a LocalInsertAdActivity.
 */
package com.ralterix.android.tools.loan

import android.view.View
import com.csxx.cleanmaster.R
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.ImageListActivity2
import com.jallenia.clear.ui.activity.PhotoAlbumActivity
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import com.jallenia.clear.ui.fragment.DepthFileFragment
import com.jallenia.clear.ui.fragment.DestroyVideoFragment
import com.jallenia.clear.ui.fragment.UninstalledApkListFragment
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * As in ActivityClickListener, kind and target are fixed, and a target of the wrong type for its
 * kind throws ClassCastException on click.
 */
class FragmentClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        val b = target
        when (kind) {
            0 -> LoanResultLibActivity.handleClick(b as LoanResultLibActivity, v)
            1 -> (b as ApkCleanerActivity).finish()
            2 -> (b as ImageListActivity2).finish()
            3 -> (b as PhotoAlbumActivity).finish()
            // This branch goes back instead of calling finish, so the activity's own back handling
            // runs.
            4 -> (b as WXClearDepthActivity).onBackPressed()
            5 -> {
                val fragment = b as DepthFileFragment
                // The flag is flipped first and then copied to every group and item, so one tap
                // selects all or clears all, whatever partial selection came before.
                fragment.isAllSelected = !fragment.isAllSelected
                for (group in fragment.displayList) {
                    group.isSelect = fragment.isAllSelected
                    val items = group.items
                    // A group whose items are null only gets its own flag set.
                    if (items != null) {
                        for (item in items) {
                            item.isSelect = fragment.isAllSelected
                            // Called for each item so the fragment's own selection tracking
                            // follows the flags just set.
                            fragment.toggleFileSelection(item, fragment.isAllSelected)
                        }
                    }
                }
                if (fragment.isAllSelected) {
                    fragment.binding.imageView.setImageResource(R.mipmap.icon_auth_select)
                } else {
                    fragment.binding.imageView.setImageResource(R.mipmap.icon_auth_unselect)
                }
                // One full refresh after all flags change, rather than per-item notifications.
                fragment.adapter?.notifyDataSetChanged()
            }
            6 -> {
                val fragment = b as DestroyVideoFragment
                // For this branch, the view's selected state itself serves as the select-all flag.
                v.isSelected = !v.isSelected
                // List shown for the current filter
                val currentList: CopyOnWriteArrayList<FileBean>
                // filterType 1 to 4 picks the seven-day, thirty-day, three-month or older list.
                // Any other value, such as 0, uses currentFiles.
                when (fragment.filterType) {
                    4 -> currentList = fragment.olderFiles
                    3 -> currentList = fragment.threeMonthFiles
                    2 -> currentList = fragment.thirtyDayFiles
                    1 -> currentList = fragment.sevenDayFiles
                    else -> currentList = fragment.currentFiles
                }
                for (file_ in currentList) {
                    file_.isSelect = v.isSelected
                }
                fragment.videoAdapter?.notifyDataSetChanged()
                // When selected, selectedFiles becomes the filter list object itself, not a copy;
                // when cleared, a new empty list replaces it.
                fragment.selectedFiles = if (v.isSelected) currentList else CopyOnWriteArrayList<FileBean>()
                fragment.refreshSelectionState()
            }
            7 -> {
                val fragment = b as UninstalledApkListFragment
                val selected = !fragment.binding.ivCheck.isSelected
                fragment.binding.ivCheck.setSelected(selected)
                if (fragment.binding.ivCheck.isSelected) {
                    if (fragment.selectedItems.size > 0) {
                        // Clearing before re-adding keeps each app listed once across repeated
                        // taps.
                        fragment.selectedItems.clear()
                    }
                    // Each row is refreshed on its own, at the position indexOf finds in mList.
                    for (app in fragment.mList) {
                        app.isSelect = true
                        fragment.selectedItems.add(app)
                        fragment.mAdapter.notifyItemChanged(fragment.mList.indexOf(app))
                    }
                } else {
                    if (fragment.selectedItems.size > 0) {
                        fragment.selectedItems.clear()
                    }
                    for (info in fragment.mList) {
                        info.isSelect = false
                        fragment.mAdapter.notifyItemChanged(fragment.mList.indexOf(info))
                    }
                }
                // Passes the selected and total counts, e.g. 5 and 5 after selecting all, or 0 and
                // 5 after clearing.
                fragment.updateSelectionText(fragment.selectedItems.size, fragment.mList.size)
            }
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved.
            8 -> (b as QQClearDialog).dismissAllowingStateLoss()
            else -> (b as LocalInsertAdActivity).finish()
        }
    }
}
