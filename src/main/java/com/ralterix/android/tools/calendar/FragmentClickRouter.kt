/*
 * Sends calendar month changes and list item clicks to the screen that `kind` selects, casting the
 * untyped `target` to that screen's type. A month change always goes to CalendarV2Fragment. Item
 * clicks go to the wallpaper fragment for kind 2 and to a big-file lookup for kind 3. Other kinds
 * go to MainFragment, where the click runs at once if all-files access is held and otherwise
 * passes through a permission tips dialog first.
 */
package com.ralterix.android.tools.calendar

import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity

import app.clear.callbacks.ActionRunner

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.App
import com.jallenia.clear.bean.BigFileBean
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.fragment.MainFragment
import com.csxx.cleanmaster.R
import com.haibin.calendarview.CalendarView
import com.ralterix.android.tools.widget.wallpaper.WallpaperVideoFragment
import com.permissionx.guolindev.request.InvisibleFragment

import dialog.PermissionTipsDialogRunnable

import app.clear.handlers.MainFragmentIndexAction

import com.chad.library.adapter.base.listener.OnItemClickListener

import permission.PermissionChecker

import kotlin.jvm.internal.Ref

class FragmentClickRouter(val kind: Int, val target: Any) : CalendarView.OnMonthChangeListener, OnItemClickListener {
    override fun onMonthChange(year: Int, month: Int) {
        // `target` must be a CalendarV2Fragment whenever month changes are wired to this router,
        // whatever `kind` is.
        CalendarV2Fragment.updateDateText(target as CalendarV2Fragment, year, month)
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (kind) {
            2 -> {
                WallpaperVideoFragment.onWallpaperItemClick(target as WallpaperVideoFragment, adapter, view, i)
            }
            3 -> {
                val activity = target as BigFileClearActivity
                val item = activity.bigFiles[i] as BigFileBean
            }
            else -> {
                val fragment = target as MainFragment
                // The check uses the application context, so it does not depend on the fragment
                // being attached. When access is granted, the index goes straight to
                // `onSecondItemClick`.
                if (PermissionChecker.isGranted(App.ContextHolder.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    fragment.onSecondItemClick(i)
                } else {
                    // Show the permission tips dialog; the action runs once access is granted
                    val context = fragment.requireContext()
                    val action = MainFragmentIndexAction(fragment, i)
                    // This is a mutable holder, starting null, that is shared with the runnable.
                    // It gives the runnable a place to keep the Dialog it creates.
                    val dialogRef = Ref.ObjectRef<android.app.Dialog?>()
                    // The view is inflated with no parent, so the layout root's own layout params
                    // are not applied.
                    val tipsView = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                    // This throws if the fragment's context is not an AppCompatActivity. A
                    // finishing activity gets no dialog, and the click is dropped.
                    val hostActivity = context as AppCompatActivity
                    if (!hostActivity.isFinishing) {
                        hostActivity.runOnUiThread(PermissionTipsDialogRunnable(context, tipsView, dialogRef, action))
                    }
                }
            }
        }
    }
}
