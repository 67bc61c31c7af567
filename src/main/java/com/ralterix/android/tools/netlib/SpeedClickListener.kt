/*
 * Sends each click to one of six actions by the constructor's type number, casting the target as
 * that type requires. Type 1 makes sure the location delete list is filled, then starts a scan
 * dialog over it. Type 3 logs an analytics event, starts SpeedBoostTask on the IO dispatcher and
 * opens a loading dialog at the same time. On dismiss, that dialog reads the results the task
 * wrote into two shared holders. The default branch steps back through the web view's history
 * before closing the activity.
 */
package com.ralterix.android.tools.netlib

import analytics.AnalyticsConstants
import android.app.ActivityManager
import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.core.state.b_2
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.MainLocationListActivity
import com.jallenia.clear.ui.activity.MainLocationListActivity.LocationScanDoneAction
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.fragment.PhoneSpeedUpFragment
import com.jallenia.clear.ui.fragment.phoneSpeedUpResultCoroutine
import app.clear.handlers.SpeedBoostTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.didichuxing.doraemonkit.util.LogUtils
import com.ralterix.android.ad.activity.AdWebViewActivity
import com.umeng.analytics.MobclickAgent
import dialog.DialogUtils
import app.util.ObservableManager
import item.DeleteItem

class SpeedClickListener(
    val target: View.OnCreateContextMenuListener,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> PingRoundnessLibActivity.handleOtherClick(target as PingRoundnessLibActivity, view)
            1 -> {
                val activity = target as MainLocationListActivity
                // The list is refreshed before deleteList is read, so the size check below sees
                // the refreshed contents.
                activity.refreshLocationDeleteList()
                val locationList = activity.deleteList
                val size = locationList.size
                // The list is refilled from the APP_KEY files only when its size differs from the
                // value returned for "APP_KEY". When they are equal, the current contents are
                // scanned as they are.
                if (size != b_2.a("APP_KEY")) {
                    locationList.clear()
                    // Clearing before addAll stops cached items from being added twice. Each
                    // cached entry becomes a DeleteItem built from its appIcoPath.
                    locationList.addAll(ObservableManager.instance.getCachedList("APP_KEY").map { DeleteItem(it.appIcoPath) })
                }
                DialogUtils.setResultData(
                    true,
                    false,
                    false,
                    "正在扫描中...",
                    "INSPECT",
                    "lottie_location_clear.json",
                    "lottie_location_clear.json",
                    "清理完成",
                    locationList,
                    LocationScanDoneAction(activity)
                )
            }
            // The static helper runs the activity's superclass back-press behaviour.
            2 -> WXClearActivity.callSuperBackPressed(target as WXClearActivity)
            3 -> {
                val fragment = target as PhoneSpeedUpFragment
                // If logging or the analytics event throws, the stack trace is printed and the
                // speed-up still goes ahead.
                try {
                    val logContents = arrayOf<Any>("MobClickEvent", "cellphone_accelerate_click")
                    LogUtils.e(*logContents)
                    MobclickAgent.onEvent(App.appContext, "cellphone_accelerate_click", AnalyticsConstants.eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // "activity" is the Context.ACTIVITY_SERVICE name, so the cast to ActivityManager
                // matches that service.
                val manager = fragment.requireActivity().getSystemService("activity") as ActivityManager
                // The same two holders go to SpeedBoostTask and to the result step, so the dismiss
                // action reads whatever the job stored in them.
                val freedMemory = Ref.FloatRef()
                val killedCount = Ref.FloatRef()
                // launch returns at once, so the loading dialog below opens while the task is
                // still running on the IO dispatcher.
                fragment.launch(Dispatchers.IO) { SpeedBoostTask(freedMemory, killedCount, manager)() }
                fragment.requireActivity() as AppCompatActivity
                fragment.parentFragmentManager
                DialogUtils.showLoadingDialog(
                    true,
                    true,
                    true,
                    "手机加速",
                    "tag_speed",
                    "lottie_phone_speed_up.json",
                    "lottie_depth_clear_finish.json",
                    "清理完成,60秒后效果更佳哦~",
                    null,
                    onDismissAction = { fragment.phoneSpeedUpResultCoroutine(freedMemory, killedCount, fragment) }
                )
            }
            4 -> (target as Dialog).dismiss()
            else -> {
                val activity = target as AdWebViewActivity
                // Back goes through the web view's history first. The activity is finished only
                // when there is no page left to go back to.
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
