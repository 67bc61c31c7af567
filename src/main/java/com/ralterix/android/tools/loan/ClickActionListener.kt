/*
 * Routes a view click to one of eleven screen-specific actions, chosen by the integer type fixed
 * at construction and applied to param, which each branch casts to the screen class it expects.
 * Several branches only close a screen or dismiss a dialog. Others open a web page, allow a delete
 * only when something is selected, build a filter popup once and reuse it, or check storage
 * permission before opening video cleanup. A mismatched type and param pair fails with
 * ClassCastException when the view is clicked, not when the listener is built.
 */
package com.ralterix.android.tools.loan

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.feedback.showFeedbackDialog
import com.csxx.cleanmaster.R
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.AboutUsActivity
import com.jallenia.clear.ui.activity.CommonSmsListActivity
import com.jallenia.clear.ui.activity.ImageListActivity
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.PermissionListActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.jallenia.clear.ui.fragment.DestroyMusicFragment
import com.jallenia.clear.ui.fragment.PhoneVideoClearFragment
import com.didichuxing.doraemonkit.util.LogUtils
import com.google.gson.internal.g_2
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.tools.widget.emoticons.HeadImageBrowseActivity
import com.umeng.analytics.MobclickAgent
import app.clear.callbacks.ActionRunner
import app.clear.callbacks.LocationImageActions
import app.clear.callbacks.MultiActionLambda2
import display.DensityUtils
import org.greenrobot.eventbus.EventBus
import dialog.DialogUtils
import dialog.PermissionTipsDialogRunnable
import permission.PermissionChecker
import kotlin.jvm.internal.Ref
import analytics.AnalyticsConstants
import event.clear.FunctionFinishedEvent

class ClickActionListener(
    val param: View.OnCreateContextMenuListener,
    val type: Int
) : View.OnClickListener {

    /**
     * type picks the branch, and param must be the class that branch casts to. Activities,
     * fragments and dialogs all implement View.OnCreateContextMenuListener, so one field can hold
     * any of them. Values 3, 9 and outside 0..10 go to else, which expects LocalInsertAdActivity.
     */
    override fun onClick(view: View) {
        // Type 3 has no branch here, so it falls through to else, like any value outside 0..10.
        when (type) {
            0 -> LoanLibActivity.onCloseClick(param as LoanLibActivity, view)
            1 -> HeadImageBrowseActivity.onImageClick(param as HeadImageBrowseActivity, view)
            2 -> {
                // The activity itself is the Context that launches the web page.
                val context: Context = param as AboutUsActivity
                // The page address comes from g_2.h() and is passed to WebViewActivity under the
                // url extra key.
                val url = g_2.h()
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
            }
            4 -> {
                val imageListActivity = param as ImageListActivity
                // An empty selection stops here with a toast, so the uninstall dialog only opens
                // when at least one item is selected.
                if (imageListActivity.selectedItems.size == 0) {
                    imageListActivity.showToast("\u8bf7\u81f3\u5c11\u9009\u4e2d\u4e00\u9879")
                } else {
                    DialogUtils.showUninstallDialog(imageListActivity, ActionRunner(0, imageListActivity))
                }
            }
            5 -> {
                val locationImageActivity = param as LocationImageNewActivity
                // This is the same guard, based on pendingList, which the select handler keeps up
                // to date.
                if (locationImageActivity.pendingList.size == 0) {
                    locationImageActivity.showToast("\u8bf7\u81f3\u5c11\u9009\u4e2d\u4e00\u9879")
                } else {
                    // The delete needs confirmation: the message is HTML with a colored span, and
                    // LocationImageActions(0, ...) is passed as the onConfirm action.
                    DialogUtils.showConfirmDialog(
                        locationImageActivity,
                        "\u786e\u8ba4\u5220\u9664",
                        "\u5220\u9664\u540e\u56fe\u7247\u65e0\u6cd5\u6062\u590d\uff0c<font color='#EF1919'>\u786e\u5b9a\u5220\u9664</font>\u5417\uff1f",
                        "\u5220\u9664",
                        onConfirm = LocationImageActions(0, locationImageActivity)
                    )
                }
            }
            6 -> {
                val permissionListActivity = param as PermissionListActivity
                permissionListActivity.finish()
            }
            7 -> {
                val slimmingDownActivity = param as SlimmingDownActivity
                // Unlike types 4 and 5, this branch checks nothing first; the dialog always opens
                // with DeleteSelectedFiles as its action.
                DialogUtils.showUninstallDialog(
                    slimmingDownActivity,
                    SlimmingDownActivity.DeleteSelectedFiles(slimmingDownActivity)
                )
            }
            8 -> {
                val fragment = param as DestroyMusicFragment
                // The time filter popup is built lazily on first use
                if (fragment.popupWindow == null) {
                    val contentView = LayoutInflater.from(fragment.context)
                        .inflate(R.layout.depth_popup_window_layout, null, false)
                    // The width is 145 dp converted to pixels for this context, the height -2 is
                    // WRAP_CONTENT, and true makes the window focusable.
                    val popupWindow = PopupWindow(contentView, DensityUtils.dpToPx(145, fragment.context), -2, true)
                    fragment.popupWindow = popupWindow
                    popupWindow.contentView = contentView
                    val allView: TextView? = contentView.findViewById<TextView>(R.id.popup_but_depth_all)
                    // The all-time option starts as the selected label; findViewById may return
                    // null here, hence the safe call below.
                    fragment.selectedTextView = allView
                    allView?.setOnClickListener(fragment)
                    // Each filter option reports back to the fragment's own click handler.
                    contentView.findViewById<View>(R.id.popup_but_depth_seven).setOnClickListener(fragment)
                    contentView.findViewById<View>(R.id.popup_but_depth_day).setOnClickListener(fragment)
                    contentView.findViewById<View>(R.id.popup_but_depth_month).setOnClickListener(fragment)
                    contentView.findViewById<View>(R.id.popup_but_depth_month_up).setOnClickListener(fragment)
                    // Touching outside the window, together with a transparent background, lets a
                    // tap outside close the popup.
                    fragment.popupWindow!!.isOutsideTouchable = true
                    fragment.popupWindow!!.setBackgroundDrawable(ColorDrawable(0))
                }
                // The popup is shown below the clicked view on every click, whether it was just
                // built or is being reused.
                fragment.popupWindow?.showAsDropDown(view, 0, 0, 17)
            }
            9 -> {
                val fragment = param as PhoneVideoClearFragment
                if (PermissionChecker.hasPermission(App.getAppContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    // Analytics failures are caught and printed, so they never block opening the
                    // video screen.
                    try {
                        LogUtils.e("MobClickEvent", "video_clear_click")
                        MobclickAgent.onEvent(App.getAppContext(), "video_clear_click", AnalyticsConstants.CHANNEL)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    fragment.startActivity(Intent(fragment.requireContext(), MainVideoClearActivity::class.java))
                    // After the launch, FunctionFinishedEvent(1) is posted to the default
                    // EventBus.
                    EventBus.getDefault().post(FunctionFinishedEvent(1))
                } else {
                    val context = fragment.requireContext()
                    val callback = PhoneVideoClearFragment.RequestPermissionCallback(fragment)
                    // The holder starts empty and is handed to the runnable, which can store the
                    // dialog it creates there.
                    val dialogRef = Ref.ObjectRef<Dialog?>()
                    val tipsView = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                    // This throws ClassCastException if the fragment's host is not an
                    // AppCompatActivity.
                    val activity = context as AppCompatActivity
                    // A finishing activity gets no tips dialog, so the click does nothing in that
                    // case.
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsDialogRunnable(context, tipsView, dialogRef, callback))
                    }
                }
            }
            10 -> {
                // Here param is the dialog itself, and this listener only dismisses it.
                val dialogLocation = param as Dialog
                dialogLocation.dismiss()
            }
            else -> {
                val insertAdActivity = param as LocalInsertAdActivity
                // Each time the feedback dialog calls back, the lambda builds a new
                // MultiActionLambda2(4, activity) and invokes it.
                showFeedbackDialog(insertAdActivity) { MultiActionLambda2(4, insertAdActivity)() }
            }
        }
    }
}
