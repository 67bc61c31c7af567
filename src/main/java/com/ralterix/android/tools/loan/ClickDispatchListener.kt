package com.ralterix.android.tools.loan

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.a_2
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.clear.ui.activity.AboutUsActivity
import com.jallenia.clear.ui.activity.CommonSmsListActivity
import com.jallenia.clear.ui.activity.ImageListActivity
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import com.jallenia.clear.ui.activity.MainSmsClearActivity
import com.jallenia.clear.ui.activity.PermissionListActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.jallenia.clear.ui.fragment.DestroyMusicFragment
import com.google.gson.internal.g_2
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.tools.netlib.RemoveObstaclesActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared click listener; [kind] selects which screen's click handling runs on [target].
 */
class ClickDispatchListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * kind is fixed when the listener is built, so an instance always runs the same branch. target
     * must be the class that branch casts to, or onClick throws ClassCastException. Values outside
     * 0..10 reach the else branch, which expects LocalInsertAdActivity.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> LoanLibActivity.onActionClick(target as LoanLibActivity, v)
            1 -> RemoveObstaclesActivity.onActionClick(target as RemoveObstaclesActivity, v)
            2 -> {
                val context: Context = target as AboutUsActivity
                val url = g_2.g()
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
            }
            3 -> (target as CommonSmsListActivity).finish()
            4 -> {
                val activity = target as ImageListActivity
                // The label text tells whether the button currently means "select all"
                val selectAll = activity.requireBinding().selectAllText.text == "\u5168\u9009"
                // The label decides which way the toggle goes. Both paths rewrite the label and
                // the check mark, so the next click takes the other path.
                val selectedPositions = activity.selectedPositions
                val imageList = activity.imageList
                if (selectAll) {
                    for (model in imageList) {
                        model.selected = true
                        selectedPositions.add(imageList.indexOf(model))
                        activity.mAdapter.notifyDataSetChanged()
                    }
                    activity.requireBinding().selectAllText.text = "\u53d6\u6d88\u5168\u9009"
                    activity.requireBinding().selectAllCheck.isSelected = true
                } else {
                    for (model in imageList) {
                        model.selected = false
                        selectedPositions.clear()
                        activity.mAdapter.notifyDataSetChanged()
                    }
                    activity.requireBinding().selectAllText.text = "\u5168\u9009"
                    activity.requireBinding().selectAllCheck.isSelected = false
                }
            }
            5 -> {
                val activity = target as LocationImageNewActivity
                val binding = activity.requireBinding()
                // The check state is flipped first and then read back, so the branch below always
                // acts on the new state.
                val selected = !activity.requireBinding().selectAllCheck.isSelected
                binding.selectAllCheck.isSelected = selected
                val locationList = activity.locationList
                if (activity.requireBinding().selectAllCheck.isSelected) {
                    // The count is reset before counting so repeated select-all clicks give the
                    // true total. For example, groups of 3 and 2 items give 5, not 5 added to the
                    // old count.
                    activity.selectedCount = 0
                    for (model in locationList) {
                        for (item in model.items) {
                            item.selected = true
                            activity.selectedCount++
                        }
                        activity.mAdapter.notifyItemChanged(locationList.indexOf(model))
                    }
                } else {
                    for (model in locationList) {
                        for (item in model.items) {
                            item.selected = false
                        }
                        activity.mAdapter.notifyItemChanged(locationList.indexOf(model))
                    }
                    activity.selectedCount = 0
                }
                // Both button labels are rebuilt from selectedCount after either path, so after
                // clearing they show 0.
                val deleteBinding = activity.requireBinding()
                deleteBinding.deleteButton.text = a_2.a(activity.selectedCount, "\u5220\u9664(", ")")
                val eraseBinding = activity.requireBinding()
                eraseBinding.eraseLocationButton.text = a_2.a(activity.selectedCount, "\u64e6\u9664\u4f4d\u7f6e(", ")")
            }
            6 -> (target as MainSmsClearActivity).finish()
            7 -> PermissionListActivity.handleBackPressed(target as PermissionListActivity)
            8 -> {
                val activity = target as QQClearActivity
                QQClearActivity.callSuperBackPressed(activity)
            }
            9 -> (target as SlimmingDownActivity).finish()
            10 -> {
                val fragment = target as DestroyMusicFragment
                // The clicked view's own selected flag holds the toggle state. It is flipped
                // before the loop so every file gets the new value.
                v.isSelected = !v.isSelected
                // Pick the file list that matches the current time filter
                var files = fragment.musicFiles
                // Filter 0, and any value outside 1..4, keeps the full musicFiles list.
                when (fragment.timeFilter) {
                    0 -> {}
                    1 -> files = fragment.filesWithinSevenDays
                    2 -> files = fragment.filesWithinDay
                    3 -> files = fragment.filesWithinMonth
                    4 -> files = fragment.filesOverMonth
                }
                for (file in files) {
                    file.selected = v.isSelected
                    fragment.adapter.notifyDataSetChanged()
                }
                // On deselect, a new empty list replaces the selection. On select, the filtered
                // list object itself is assigned, not a copy of its items.
                fragment.selectedFiles = if (!v.isSelected) CopyOnWriteArrayList() else files
                fragment.updateSelectedState()
            }
            else -> (target as LocalInsertAdActivity).finish()
        }
    }
}
