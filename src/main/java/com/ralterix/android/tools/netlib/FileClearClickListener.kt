/*
 * Sends each click to one of eight actions chosen by the type number fixed at construction. Each
 * branch casts the shared target to the one class that type expects. Types 0–2 pass the click to
 * static handlers of the network-tool activities. The other types act here: confirming APK or
 * location-image deletion, finishing an activity, moving a start flow on to its next step, opening
 * a time-filter popup, or dismissing a dialog. The type and the target's real class must match,
 * because a wrong pairing makes the cast throw ClassCastException. Start-flow steps that need the
 * all-files-access permission show a tips dialog first when it is not granted, and pass the step
 * on as its follow-up action.
 */
package com.ralterix.android.tools.netlib

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.core.state.d
import app.clear.callbacks.TaskDispatcher
import com.csxx.cleanmaster.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.FreeApkClearActivity
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.MainImageClearActivity
import com.jallenia.clear.ui.activity.PowerCoolingAnimationActivity
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity.OpenPowerCoolingAction
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity.OpenTrashClearAction
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity.ScanStartAction
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity.ShowCleanResultAction
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity.ShowScanDialogAction
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.jallenia.clear.ui.fragment.DestroyFileFragment
import com.ralterix.android.tools.webutil.WebViewLibActivity
import dialog.DialogUtils
import dialog.PermissionTipsDialogRunnable
import event.clear.FunctionFinishedEvent
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref
import app.model.AppIconItem
import app.model.ApkInfo
import permission.PermissionChecker
import display.DensityUtils

/**
 * The target is typed as View.OnCreateContextMenuListener because Activity, Fragment and Dialog
 * all implement it, so one field can hold any of them. Each branch then narrows it with a cast.
 */
class FileClearClickListener(
    val target: View.OnCreateContextMenuListener,
    val type: Int
) : View.OnClickListener {

    /**
     * Any type outside 0–7 (for example 8) falls to the else branch, which treats the target as a
     * Dialog.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> PingLibActivity.handleClick(target as PingLibActivity, view)
            1 -> TestSpeedLibActivity.handleClick(target as TestSpeedLibActivity, view)
            2 -> WebViewLibActivity.handleClick(target as WebViewLibActivity, view)
            3 -> {
                val activity = target as FreeApkClearActivity
                // Every adapter item must be an ApkInfo or the cast throws. The count is only
                // taken once at least one item is checked; with 3 of 10 checked, the message
                // reports 3.
                if (activity.mAdapter.data.any { (it as ApkInfo).isSelect }) {
                    val selectedCount = activity.mAdapter.data.count { (it as ApkInfo).isSelect }
                    val message = "您勾选了$selectedCount" + "个文件，是否确认删除？"
                    // TaskDispatcher(0, activity) is passed as onConfirm, so it runs only from the
                    // dialog's confirm button and not when the dialog opens.
                    DialogUtils.showConfirmDialog(activity, "确认删除？", message, "删除", onConfirm = TaskDispatcher(0, activity))
                } else activity.showToast("请至少选中一项")
            }
            4 -> {
                val activity = target as LocationImageListActivity
                // A selectedIndex of 0 counts as nothing selected. Any other value, negative ones
                // included, opens the delete dialog in mode 2.
                if (activity.selectedIndex != 0) {
                    DialogUtils.showLocationDeleteDialog(activity, 2, TaskDispatcher(1, activity))
                } else {
                    activity.showToast("请至少选中一项")
                }
            }
            5 -> (target as MainImageClearActivity).finish()
            6 -> {
                val activity = target as StartFlowFunc2Activity
                val currentFlowId = activity.currentFlowId
                // Each of the ids 10001–10004 starts one step. Any other id makes the click do
                // nothing.
                when (currentFlowId) {
                    10001 -> {
                        // Step 10001 needs no permission. It sets the result data right away with
                        // an empty list and ScanStartAction as the next step.
                        DialogUtils.setResultData(
                            false,
                            false,
                            true,
                            "内存清理加速中...",
                            "tag_speed",
                            "lottie_phone_speed_up.json",
                            "lottie_depth_clear_finish.json",
                            "清理完成,60秒后效果更佳哦~",
                            arrayListOf(),
                            prepareNext = ScanStartAction(activity)
                        )
                    }
                    10002 -> {
                        // The permission is checked against the application context, not the
                        // activity.
                        if (PermissionChecker.isGranted(App.appContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            activity.startActivity(Intent(activity, TrashClearActivity::class.java).apply {
                                putExtra("isFromStartFlow", true)
                            })
                        } else {
                            // The holder starts empty and is given to the runnable, so the dialog
                            // it builds can be kept and reached later.
                            val dialogRef = Ref.ObjectRef<Dialog?>()
                            val tipsView = LayoutInflater.from(activity)
                                .inflate(R.layout.dialog_never_denied_tips, null)
                            // The tips dialog is posted only while the activity is not finishing,
                            // because attaching a dialog window to a closing activity can fail. If
                            // the activity is finishing, the click has no effect.
                            if (!activity.isFinishing) {
                                activity.runOnUiThread(
                                    PermissionTipsDialogRunnable(
                                        activity,
                                        tipsView,
                                        dialogRef,
                                        OpenTrashClearAction(activity)
                                    )
                                )
                            }
                        }
                    }
                    10003 -> {
                        // The list is built before the permission check, so the direct scan and
                        // the deferred ShowScanDialogAction receive the same list.
                        val list = ArrayList<AppIconItem>().apply {
                            // Each item that d.b("APP_KEY") returns adds only its appIcoPath.
                            d.b("APP_KEY").forEach { add(AppIconItem(it.appIcoPath)) }
                        }
                        if (PermissionChecker.isGranted(App.appContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            // When permission is granted, the scan runs at once with the list, and
                            // ShowCleanResultAction is the step that follows.
                            DialogUtils.setResultData(false, false, false, "正在扫描中", "INSPECT", "lottie_safe.json", "lottie_good.json", "", list, ShowCleanResultAction(activity))
                        } else {
                            val dialogRef = Ref.ObjectRef<Dialog?>()
                            val tipsView = LayoutInflater.from(activity)
                                .inflate(R.layout.dialog_never_denied_tips, null)
                            if (!activity.isFinishing) {
                                activity.runOnUiThread(
                                    PermissionTipsDialogRunnable(
                                        activity,
                                        tipsView,
                                        dialogRef,
                                        ShowScanDialogAction(activity, list)
                                    )
                                )
                            }
                        }
                    }
                    10004 -> {
                        // This branch checks for a missing permission first, the reverse of 10002.
                        // The granted path is in the else.
                        if (!PermissionChecker.isGranted(App.appContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            val dialogRef = Ref.ObjectRef<Dialog?>()
                            val tipsView = LayoutInflater.from(activity)
                                .inflate(R.layout.dialog_never_denied_tips, null)
                            if (!activity.isFinishing) {
                                activity.runOnUiThread(
                                    PermissionTipsDialogRunnable(
                                        activity,
                                        tipsView,
                                        dialogRef,
                                        OpenPowerCoolingAction(activity)
                                    )
                                )
                            }
                        } else {
                            // FunctionFinishedEvent(3) is posted on the default bus before the
                            // animation activity is started.
                            EventBus.getDefault().post(FunctionFinishedEvent(3))
                            activity.startActivity(Intent(activity, PowerCoolingAnimationActivity::class.java).apply {
                                putExtra("isFromStartFlow", true)
                            })
                        }
                    }
                }
            }
            7 -> {
                val fragment = target as DestroyFileFragment
                // The popup is built on the first click only and kept on the fragment. Later
                // clicks reuse it, with the same listeners.
                if (fragment.popupWindow == null) {
                    val inflate =
                        LayoutInflater.from(fragment.context).inflate(
                            R.layout.depth_popup_window_layout,
                            null as ViewGroup?,
                            false
                        )
                    // The width is 145 dp converted to pixels. -2 is WRAP_CONTENT for the height,
                    // and true makes the popup focusable.
                    fragment.popupWindow = PopupWindow(
                        inflate,
                        DensityUtils.dpToPx(145, fragment.context),
                        -2,
                        true
                    )
                    fragment.popupWindow!!.contentView = inflate
                    // The "all" button is kept as the first selectedFilterView. Every filter
                    // button in the popup reports its clicks to the fragment.
                    fragment.selectedFilterView = inflate.findViewById(R.id.popup_but_depth_all)
                    fragment.selectedFilterView?.setOnClickListener(fragment)
                    inflate.findViewById<View>(R.id.popup_but_depth_seven).setOnClickListener(fragment)
                    inflate.findViewById<View>(R.id.popup_but_depth_day).setOnClickListener(fragment)
                    inflate.findViewById<View>(R.id.popup_but_depth_month).setOnClickListener(fragment)
                    inflate.findViewById<View>(R.id.popup_but_depth_month_up).setOnClickListener(fragment)
                    fragment.popupWindow!!.isOutsideTouchable = true
                    // A transparent background together with isOutsideTouchable lets a tap outside
                    // the popup close it.
                    fragment.popupWindow!!.setBackgroundDrawable(ColorDrawable(0))
                }
                if (fragment.popupWindow != null) {
                    // The popup drops below the clicked view with no offset, using CENTER gravity.
                    fragment.popupWindow?.showAsDropDown(view, 0, 0, Gravity.CENTER)
                }
            }
            else -> (target as Dialog).dismiss()
        }
    }
}
