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
     * 0..10, and 5 and 8, reach the else branch, which expects LocalInsertAdActivity.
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
                val selectedPositions = activity.selectedItems
                val imageList = activity.images
                if (selectAll) {
                    for (model in imageList) {
                        model.isSelect = true
                        selectedPositions.add(model)
                        activity.mAdapter.notifyDataSetChanged()
                    }
                    activity.requireBinding().selectAllText.text = "\u53d6\u6d88\u5168\u9009"
                    activity.requireBinding().selectStatusIcon.isSelected = true
                } else {
                    for (model in imageList) {
                        model.isSelect = false
                        selectedPositions.clear()
                        activity.mAdapter.notifyDataSetChanged()
                    }
                    activity.requireBinding().selectAllText.text = "\u5168\u9009"
                    activity.requireBinding().selectStatusIcon.isSelected = false
                }
            }
            6 -> (target as MainSmsClearActivity).finish()
            7 -> (target as PermissionListActivity).onBackPressed()
            9 -> (target as SlimmingDownActivity).finish()
            10 -> {
                val fragment = target as DestroyMusicFragment
                // The clicked view's own selected flag holds the toggle state. It is flipped
                // before the loop so every file gets the new value.
                v.isSelected = !v.isSelected
                // Pick the file list that matches the current time filter
                var files = fragment.displayList
                // Filter 0, and any value outside 1..4, keeps the full displayList.
                when (fragment.filterType) {
                    0 -> {}
                    1 -> files = fragment.sevenDayFiles
                    2 -> files = fragment.thirtyDayFiles
                    3 -> files = fragment.monthFiles
                    4 -> files = fragment.olderFiles
                }
                for (file in files) {
                    file.isSelect = v.isSelected
                    fragment.adapter?.notifyDataSetChanged()
                }
                // On deselect, a new empty list replaces the selection. On select, the filtered
                // list object itself is assigned, not a copy of its items.
                fragment.selectedFiles = if (!v.isSelected) CopyOnWriteArrayList() else files
                fragment.updateViewState()
            }
            else -> (target as LocalInsertAdActivity).finish()
        }
    }
}
