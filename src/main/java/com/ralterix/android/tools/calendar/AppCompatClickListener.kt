/*
 * Turns a click into an action on one of several activities, picked by the integer type given at
 * construction. Each branch casts the stored activity to the screen class that code expects, so a
 * mismatched pair throws ClassCastException on the first click. Some codes forward to static
 * handlers on the screen, and others work on the activity's own fields directly. The last branch
 * checks the all-files storage permission before it opens the cooling screen.
 */
package com.ralterix.android.tools.calendar

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.csxx.cleanmaster.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.activity.FeedBackActivity
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.PowerCoolingAnimationActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.RepeatFileClearActivity
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity
import com.ralterix.android.tools.netlib.SpeedResultActivity
import dialog.DialogUtils
import dialog.PermissionTipsDialogRunnable
import event.clear.FunctionFinishedEvent
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref
import permission.PermissionChecker
import toast.ToastUtil

class AppCompatClickListener(
    val activity: AppCompatActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every type other than 0 to 6, negatives included, falls into the else branch, which
        // expects StartFlowFunc1Activity.
        when (type) {
            0 -> FestivalAndSolarTermActivity.onFestivalTabClicked(this.activity as FestivalAndSolarTermActivity, view)
            1 -> SpeedResultActivity.onRetestClicked(this.activity as SpeedResultActivity, view)
            2 -> (this.activity as BigFileClearActivity).let { ac ->
                view.isSelected = !view.isSelected
                val list = ac.bigFiles
                for (item in list) {
                    item.isSelect = view.isSelected
                    ac.fileAdapter.notifyDataSetChanged()
                }
            }
            3 -> (this.activity as FeedBackActivity).let { ac ->
                if (ac.binding.et.getText().toString().length == 0) {
                    // Only a length of zero counts as empty, so text made only of spaces is
                    // accepted and closes the screen.
                    ToastUtil.show("还没有填写哦")
                } else {
                    ToastUtil.show("感谢您的反馈")
                    ac.finish()
                }
            }
            4 -> (this.activity as LocationImageListActivity).let { ac ->
                ac.getBinding().ivMore.setVisibility(View.GONE)
            }
            5 -> (this.activity as QQClearActivity).onBackPressed()
            6 -> (this.activity as RepeatFileClearActivity).let { ac ->
                DialogUtils.showUninstallDialog(ac, RepeatFileClearActivity.DeleteSelectedAction(ac))
            }
            else -> (this.activity as StartFlowFunc1Activity).let { ac ->
                if (PermissionChecker.isGranted(App.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    // With the permission granted, a FunctionFinishedEvent with code 3 is posted
                    // before the cooling animation screen starts with the start-flow flag set.
                    EventBus.getDefault().post(FunctionFinishedEvent(3))
                    val intent = Intent(ac, PowerCoolingAnimationActivity::class.java)
                    intent.putExtra("isFromStartFlow", true)
                    ac.startActivity(intent)
                } else {
                    // 权限未授予，显示引导对话框
                    val callback = StartFlowFunc1Activity.PowerCoolingAction(ac)
                    // The holder starts out null and is handed to the runnable together with the
                    // inflated tips layout and the cooling callback.
                    val dialogRef = Ref.ObjectRef<Dialog?>()
                    val tipsView = LayoutInflater.from(ac).inflate(R.layout.dialog_never_denied_tips, null)
                    // No dialog is shown while the activity is finishing, because a window cannot
                    // be attached to an activity that is being torn down.
                    if (!ac.isFinishing) {
                        // runOnUiThread runs the runnable at once when called on the UI thread, as
                        // in a click handler, and posts it to the UI thread otherwise.
                        ac.runOnUiThread(PermissionTipsDialogRunnable(ac, tipsView, dialogRef, callback))
                    }
                }
            }
        }
    }
}
