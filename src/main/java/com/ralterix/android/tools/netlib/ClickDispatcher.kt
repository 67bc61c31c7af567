/*
 * Routes clicks from several screens through one View.OnClickListener. The constructor pairs a
 * target with an integer kind, and onClick casts the target to the type that kind expects, then
 * runs that screen's action. Kinds 1, 2 and 4 finish an activity, 3 hides a statement button, 5
 * opens a cached filter popup, 6 gates an action behind a storage permission, 0 forwards to a
 * static handler, and every other kind dismisses a Dialog.
 */
package com.ralterix.android.tools.netlib

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import permission.PermissionChecker
import display.DensityUtils

// Shared click listener; `kind` selects which action runs on `target`.
class ClickDispatcher(@JvmField val target: View.OnCreateContextMenuListener, @JvmField val kind: Int) : View.OnClickListener {
  /**
   * Each branch casts target without checking, so a kind paired with the wrong target type throws
   * ClassCastException at click time, not when the dispatcher is constructed.
   */
  override fun onClick(view: View) {
      when(kind){
          0 -> PingRoundnessLibActivity.handleClick(target as PingRoundnessLibActivity, view)
          1 -> {
              val activity = target as com.jallenia.clear.ui.activity.ImageListActivity
              activity.finish()
          }
          5 -> {
              val fragment = target as com.jallenia.clear.ui.fragment.DestroyImageFragment
              // The popup is built only on the first click and stored on the fragment. Later
              // clicks skip this block and reuse the same window, its listeners and its selection
              // state.
              if (fragment.popupWindow == null) {
                  val popupView = LayoutInflater.from(fragment.context)
                      .inflate(com.csxx.cleanmaster.R.layout.depth_popup_window_layout, null, false)
                  val popupWindow = PopupWindow(popupView, DensityUtils.dpToPx(145, fragment.context), -2, true)
                  fragment.popupWindow = popupWindow
                  popupWindow.contentView = popupView
                  val allButton = popupView.findViewById<TextView>(com.csxx.cleanmaster.R.id.popup_but_depth_all)
                  // The "all" option starts as the selected filter view, and it is assigned even
                  // when the lookup returned null.
                  fragment.selectedFilterView = allButton
                  if (allButton != null) {
                      allButton.setOnClickListener(fragment)
                  }
                  // Every option sends its click to the fragment, which handles the chosen filter.
                  // These lookups are not null-checked, so each id must exist in the layout.
                  popupView.findViewById<View>(com.csxx.cleanmaster.R.id.popup_but_depth_seven).setOnClickListener(fragment)
                  popupView.findViewById<View>(com.csxx.cleanmaster.R.id.popup_but_depth_day).setOnClickListener(fragment)
                  popupView.findViewById<View>(com.csxx.cleanmaster.R.id.popup_but_depth_month).setOnClickListener(fragment)
                  popupView.findViewById<View>(com.csxx.cleanmaster.R.id.popup_but_depth_month_up)
                      .setOnClickListener(fragment)
                  popupWindow.isOutsideTouchable = true
                  popupWindow.setBackgroundDrawable(ColorDrawable(0))
              }
              val window = fragment.popupWindow
              if (window != null) {
                  window.showAsDropDown(view, 0, 0, 17)
              }
          }
          6 -> {
              val fragment = target as com.jallenia.clear.ui.fragment.PhoneTrashClearFragment
              // When the permission is held, the main action runs at once. Otherwise a tips dialog
              // is posted that carries the same action as a bound function reference.
              if (PermissionChecker.hasPermission(com.jallenia.clear.App.appContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                  fragment.handleMainButtonClick()
              } else {
                  val context = fragment.requireContext()
                  val action = fragment::handleMainButtonClick
                  val ref = kotlin.jvm.internal.Ref.ObjectRef<android.app.Dialog?>()
                  val tipsView = LayoutInflater.from(context).inflate(com.csxx.cleanmaster.R.layout.dialog_never_denied_tips, null)
                  // This cast fails if the fragment's context is not an AppCompatActivity. The
                  // isFinishing check keeps the dialog from being posted to an activity that is
                  // closing.
                  val activity: Activity = context as AppCompatActivity
                  if (!activity.isFinishing) {
                      activity.runOnUiThread(dialog.PermissionTipsDialogRunnable(context, tipsView, ref, action))
                  }
              }
          }
          3 -> {
              val activity = target as com.jallenia.clear.ui.activity.MainLocationListActivity
              activity.requireBinding().butStatement.visibility = View.GONE
          }
          2 -> {
              val activity = target as com.jallenia.clear.ui.activity.LocationImageNewActivity
              activity.finish()
          }
          4 -> {
              val activity = target as com.jallenia.clear.ui.activity.PermissionAppListActivity
              activity.finish()
          }
          else -> {
              // Any kind outside 0 to 6 lands here, so the target must then be a Dialog.
              val dialog = target as Dialog
              dialog.dismiss()
          }
      }
  }
}
