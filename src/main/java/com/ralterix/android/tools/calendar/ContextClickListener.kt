/*
 * Sends a click to a back, close, navigation or scan action, chosen by the integer type stored
 * with the target. The target is typed as View.OnCreateContextMenuListener, which activities,
 * fragments and Dialog all implement, so one listener class can serve all of them; each branch
 * casts it to the class it needs. Codes 0 to 3 forward to static handlers, and 4 to 9 finish, go
 * back or open another screen. Code 10 and the else branch check the all-files storage permission
 * first. Without it they hand the same work, wrapped as a callback, to a tips dialog shown on the
 * UI thread.
 */
package com.ralterix.android.tools.calendar

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.csxx.cleanmaster.R
import com.jallenia.clear.App
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.activity.FeedBackActivity
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import com.jallenia.clear.ui.activity.RepeatFileClearActivity
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity
import com.jallenia.clear.ui.activity.StartFlowFunc1ScanDoneAction
import com.jallenia.clear.ui.fragment.DepthVoiceFragment
import com.jallenia.clear.ui.fragment.PhoneSpecialFragment
import com.ralterix.android.tools.date.DurationCalculationActivity
import com.ralterix.android.tools.netlib.SpeedResultActivity
import com.ralterix.android.tools.redenvelope.RewardDialogUtils
import dialog.DialogUtils
import dialog.PermissionTipsDialogRunnable
import kotlin.jvm.internal.Ref
import app.util.ObservableManager
import app.model.AppIconItem
import permission.PermissionChecker

class ContextClickListener(
    val target: View.OnCreateContextMenuListener,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> FestivalAndSolarTermActivity.onBackClicked(target as FestivalAndSolarTermActivity, view)
            1 -> DurationCalculationActivity.onBackClicked(target as DurationCalculationActivity, view)
            2 -> SpeedResultActivity.onBackClicked(target as SpeedResultActivity, view)
            // Here the target is a Dialog, so this code is meant for the reward dialog and not an
            // activity.
            3 -> RewardDialogUtils.onCloseClicked(target as Dialog, view)
            4 -> (target as BigFileClearActivity).finish()
            5 -> (target as FeedBackActivity).finish()
            6 -> (target as LocationImageListActivity).finish()
            7 -> (target as MainDepthClearActivity).onBackPressed()
            8 -> (target as QQClearActivity).let { ac ->
                val intent = Intent(ac, QQClearDepthActivity::class.java)
                // The extra is the literal text "null", so getStringExtra on the receiving side
                // returns a non-null string.
                intent.putExtra("adType", "null")
                ac.startActivity(intent)
            }
            9 -> (target as RepeatFileClearActivity).finish()
            10 -> (target as StartFlowFunc1Activity).let { ac ->
                val notificationList = arrayListOf<AppIconItem>()

                // The icon list is created before the check, so the denied path passes it to
                // AppScanAction while it is still empty.
                if (PermissionChecker.isGranted(App.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    // Each cached entry under "APP_KEY" adds one AppIconItem built from its icon
                    // path; if the cache holds nothing, the list stays empty.
                    val appInfo = ObservableManager.instance.getCachedList("APP_KEY")
                    appInfo.forEach { appBean ->
                        notificationList.add(AppIconItem(appBean.appIcoPath))
                    }
                    ac.supportFragmentManager
                    // The arguments are positional: three false flags, a title, a tag, two Lottie
                    // asset names, an empty string, the icon list, and a scan-done action bound to
                    // this activity.
                    DialogUtils.setResultData(
                        false,
                        false,
                        false,
                        "正在扫描中",
                        "INSPECT",
                        "lottie_safe.json",
                        "lottie_good.json",
                        "",
                        notificationList,
                        StartFlowFunc1ScanDoneAction(ac)
                    )
                } else {
                    // Storage permission missing: show the guide dialog on the UI thread
                    val callback = StartFlowFunc1Activity.AppScanAction(ac, notificationList)
                    // The holder starts out null and goes to the runnable together with the
                    // inflated tips view and the scan callback.
                    val dialogRef = Ref.ObjectRef<Dialog?>()
                    val tipsView = LayoutInflater.from(ac).inflate(R.layout.dialog_never_denied_tips, null)
                    // The dialog is skipped if the activity is already finishing, so nothing is
                    // attached to a closing window.
                    if (!ac.isFinishing) {
                        ac.runOnUiThread(PermissionTipsDialogRunnable(ac, tipsView, dialogRef, callback))
                    }
                }
            }
            // The clicked view itself is passed to the popup call.
            11 -> (target as DepthVoiceFragment).showFilterPopup(view)
            else -> {
                // Every code other than 0 to 11 lands here and expects a PhoneSpecialFragment.
                val fragment = target as PhoneSpecialFragment
                if (PermissionChecker.isGranted(App.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    fragment.onToolClicked("图片清理")
                } else {
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when the click arrives.
                    val context = fragment.requireContext()
                    // The lambda makes the same tool call as the granted path, so the dialog
                    // callback does the same work.
                    val action = { fragment.onToolClicked("图片清理") }
                    val dialogRef = Ref.ObjectRef<Dialog?>()
                    val tipsView = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                    // The fragment's context is cast to AppCompatActivity; if the host is any
                    // other kind of context, the cast throws.
                    val activity = context as AppCompatActivity
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsDialogRunnable(context, tipsView, dialogRef, action))
                    }
                }
            }
        }
    }
}
