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
import com.didichuxing.doraemonkit.util.LogUtils
import com.ralterix.android.ad.activity.AdWebViewActivity
import com.umeng.analytics.MobclickAgent
import dialog.DialogUtils

/**
 * `type` selects the branch and the class `target` is cast to; 4 expects a Dialog and anything
 * else (1 and 3 included) AdWebViewActivity.
 */
class SpeedClickListener(
    val target: View.OnCreateContextMenuListener,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> PingRoundnessLibActivity.handleOtherClick(target as PingRoundnessLibActivity, view)
            2 -> WXClearActivity.callSuperBackPressed(target as WXClearActivity)
            4 -> (target as Dialog).dismiss()
            else -> {
                val activity = target as AdWebViewActivity
                // Back steps through WebView history first; the activity only finishes once there
                // is nothing left to go back to.
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
