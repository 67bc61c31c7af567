/*
 * Sends each click to one of nine actions chosen by the constructor's type number, casting the
 * target to the class that type expects. Type 3 clears the notification records in
 * NotificationServices and posts one notification with a boolean extra. It then shows a loading
 * dialog whose completion text gives the adapter's item count. Type 6 selects or deselects every
 * file in the list picked by the fragment's current filter, then refreshes the fragment's view.
 * Types outside 0–7 treat the target as an AdWebViewActivity.
 */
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
import com.jallenia.clear.ui.activity.NotificationManagerActivity.ClearDoneAction
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.jallenia.clear.ui.fragment.DestroyImageFragment
import com.ralterix.android.ad.activity.AdWebViewActivity
import dialog.DialogUtils
import java.util.concurrent.CopyOnWriteArrayList

class NotificationClickListener(
    val target: View.OnCreateContextMenuListener,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> PingRoundnessLibActivity.handleClick(target as PingRoundnessLibActivity, view)
            1 -> WifiAnalysisActivity.handleClick(target as WifiAnalysisActivity, view)
            2 -> (target as MainLocationListActivity).finish()
            3 -> {
                val activity = target as NotificationManagerActivity
                // With an empty adapter, the user only sees a toast. No notification is posted and
                // no dialog opens.
                if (activity.adapter.data.size <= 0) {
                    activity.showToast("暂无通知可清理")
                } else {
                    // Only the NotificationServices records are cleared here. The count shown
                    // later still comes from the adapter.
                    NotificationServices.notificationsByPackage.clear()
                    var notification: Notification? = null
                    val notificationManager = activity.getSystemService(NotificationManager::class.java) as NotificationManager
                    val extras = Bundle().apply {
                        putBoolean("cssq.clear.notification", true)
                    }
                    // On API 26 and above a notification needs a channel, so the channel "ID" is
                    // created with high importance before notify. Creating an existing channel
                    // again does not fail, so repeated clicks are fine.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notification = NotificationCompat.Builder(activity, "ID")
                            .setSmallIcon(R.mipmap.icon_app_logo)
                            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                            .setExtras(extras)
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .build()
                        notificationManager.createNotificationChannel(NotificationChannel("ID", activity.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
                        // The notification id is 11 on API 26+ and 1 below it. A later notify with
                        // the same id replaces the earlier notification.
                        notificationManager.notify(11, notification)
                    } else {
                        notification = NotificationCompat.Builder(activity)
                            .setSmallIcon(R.mipmap.icon_app_logo)
                            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setExtras(extras)
                            .build()
                        notificationManager.notify(1, notification)
                    }
                    // The count is read when the click happens. With 5 adapter items, the
                    // completion title reports 5.
                    val formatArgs = arrayOf(activity.adapter.data.size)
                    DialogUtils.showLoadingDialog(
                        isShareShow = false,
                        isRubbish = false,
                        isShowLoading = true,
                        title = "通知栏清理中…",
                        tag = "tag_notification",
                        loadingJsonName = "lottie_notification_clear.json",
                        loadingCompleteJsonName = "lottie_reward.json",
                        completeTitle = "成功清理" + formatArgs[0] + "条通知",
                        showMaxCount = null,
                        onDismissAction = ClearDoneAction(activity)
                    )
                }
            }
            4 -> (target as TrashClearActivity).finish()
            5 -> (target as QQClearDialog).dismiss()
            6 -> {
                val fragment = target as DestroyImageFragment
                // The clicked view's selected state is flipped first. Its new value is then
                // written to every file in the chosen list.
                view.isSelected = !view.isSelected
                // filterType values 0–4 each pick one list. Any other value falls back to
                // allFiles.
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
