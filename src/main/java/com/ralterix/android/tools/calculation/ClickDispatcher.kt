/*
 * Routes clicks from several screens through one View.OnClickListener: each instance stores an
 * index and a target, and onClick switches on the index, casts the target to the type that branch
 * expects and acts on it. Indices 0 to 3 forward to static handleClick methods, 4 to 7 make a
 * direct call on the target, and any other index dismisses an AlertDialog. Index 7 gates a virus
 * scan on the all-files storage permission, either logging an analytics event and scanning or
 * posting a permission tips dialog whose callback starts the same scan.
 */
package com.ralterix.android.tools.calculation

import android.app.Dialog
import analytics.AnalyticsConstants
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.activity.PolicySettingActivity
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity
import com.jallenia.clear.ui.fragment.PhoneSafeFragment
import com.ralterix.android.tools.netlib.NetWorkLibActivity
import com.ralterix.android.tools.netlib.ScanningInternetLibActivity
import com.ralterix.android.tools.widget.wallpaper.ImageViewPreviewActivity
import com.umeng.analytics.MobclickAgent
import dialog.PermissionTipsDialogRunnable
import kotlin.jvm.internal.Ref
import permission.PermissionChecker
import utils.IntentUtils

// Shared click listener: index selects the handler, target is the object that handler acts on
class ClickDispatcher(val index: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each branch casts with as, so the target's runtime type must match its index;
        // ClickDispatcher(4, x) only works if x is a BigFileClearActivity, or the click throws
        // ClassCastException.
        when (index) {
            0 -> VolumeConversionActivity.handleClick(target as VolumeConversionActivity, v)
            1 -> NetWorkLibActivity.handleClick(target as NetWorkLibActivity, v)
            2 -> ScanningInternetLibActivity.handleClick(target as ScanningInternetLibActivity, v)
            3 -> ImageViewPreviewActivity.handleClick(target as ImageViewPreviewActivity, v)
            4 -> (target as BigFileClearActivity).finish()
            5 -> {
                val context = target as PolicySettingActivity
                context.startActivity(IntentUtils.getAppSettingsIntent(context.packageName, true))
            }
            6 -> (target as StartFlowFunc1Activity).onBackPressed()
            7 -> {
                val fragment = target as PhoneSafeFragment
                if (PermissionChecker.isGranted(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    // Logging errors are caught and printed so they cannot stop the scan below.
                    try {
                        com.didichuxing.doraemonkit.util.LogUtils.e(*arrayOf<Any>("MobClickEvent", "cellphone_antivirus_click")
                        )
                        MobclickAgent.onEvent(App.context, "cellphone_antivirus_click", AnalyticsConstants.EVENT_LABEL)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    fragment.startVirusScan()
                } else {
                    // Permission missing: show the storage permission tips dialog on the UI thread
                    val context = fragment.requireContext()
                    val callback = { fragment.startVirusScan() }
                    // An empty mutable holder handed to the runnable together with the view and
                    // the scan callback.
                    val dialogRef = Ref.ObjectRef<Dialog?>()
                    val view = LayoutInflater.from(context)
                        .inflate(com.csxx.cleanmaster.R.layout.dialog_never_denied_tips, null)
                    // The cast requires an AppCompatActivity host; the isFinishing check keeps the
                    // dialog off an activity that is closing.
                    val activity: Activity = context as AppCompatActivity
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, callback))
                    }
                }
            }
            else -> (target as AlertDialog).dismiss()
        }
    }
}
