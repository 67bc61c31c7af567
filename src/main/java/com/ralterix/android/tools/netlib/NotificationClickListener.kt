package com.ralterix.android.tools.netlib

import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationCompat
import com.csxx.cleanmaster.R
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.service.NotificationServices
import com.jallenia.clear.ui.activity.MainLocationListActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.jallenia.clear.ui.fragment.DestroyImageFragment
import com.ralterix.android.ad.activity.AdWebViewActivity
import dialog.DialogUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Same dispatch scheme as the other listeners: `type` decides both the branch and the required
 * class of `target`. The else branch expects AdWebViewActivity.
 */
class NotificationClickListener(
    val target: View.OnCreateContextMenuListener,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> PingRoundnessLibActivity.handleClick(target as PingRoundnessLibActivity, view)
            1 -> WifiAnalysisActivity.handleClick(target as WifiAnalysisActivity, view)
            2 -> (target as MainLocationListActivity).finish()
            4 -> (target as TrashClearActivity).finish()
            5 -> (target as QQClearDialog).dismiss()
            6 -> {
                val fragment = target as DestroyImageFragment
                // The view's toggled state is copied onto every image of the current filter.
                // Filter types outside 0 to 4 fall back to the full image list.
                view.isSelected = !view.isSelected
                val selectedList = when (fragment.filterType) {
                    0 -> fragment.allFiles
                    1 -> fragment.sevenDayFiles
                    2 -> fragment.thirtyDayFiles
                    3 -> fragment.recentMonthFiles
                    4 -> fragment.olderFiles
                    else -> fragment.allFiles
                }
                selectedList.forEach {
                    it.isSelect = view.isSelected
                    fragment.adapter?.notifyDataSetChanged()
                }
                // When selected, selectedFiles is the same object as the filter list.
                // Deselecting therefore assigns a fresh list instead of clearing in place, which
                // would empty the filter list too.
                fragment.selectedFiles = if (view.isSelected) selectedList else CopyOnWriteArrayList()
                fragment.updateViewState()
            }
            7 -> (target as Dialog).dismiss()
            else -> (target as AdWebViewActivity).finish()
        }
    }
}
