/*
 * Callback chosen by kind: kind 0 treats target as a SpeedActivity and restarts its speed test;
 * any other kind treats input as an a0.a_2 and target as an InsertBean and copies button colours.
 * A wrong type throws ClassCastException.
 */
package app.clear.callbacks

import android.view.View
import com.csxx.cleanmaster.R
import com.jallenia.clear.ui.activity.SpeedActivity
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.tools.common.WifiUtils

class SpeedActionHandler(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val activity = target as SpeedActivity
                val type = WifiUtils.getNetWorkType(activity)

                // Nothing happens unless the network type is 0, 1 or 9.
                if (type == 0 || type == 1 || type == 9) {
                    activity.getBinding().layoutSpeed.setBackgroundResource(R.mipmap.bg_ip)
                    activity.getBinding().tvTestAction.visibility = View.VISIBLE
                    activity.getBinding().resultGroup.visibility = View.GONE
                    activity.getBinding().tipGroup.visibility = View.GONE
                    activity.getBinding().detailGroup.visibility = View.GONE
                    activity.getBinding().speedDashboard.setPercent(0)
                    // Counters and sample lists are cleared before startSpeedTest so the new run
                    // starts without the previous readings.
                    activity.sampleCount = 0
                    activity.pendingCount = 0
                    activity.uploadSamples.clear()
                    activity.downloadSamples.clear()
                    activity.getBinding().tvSpeed.setText("0Mbps")
                    activity.getBinding().tvTestAction.setText("暂停测速")
                    SpeedActivity.startSpeedTest(activity)
                }
            }
            else -> {
                val buttonConfig = input as a0.a_2
                val insertAd = target as InsertBean

                // Each field changes only when b9.n1.h returns non-null; otherwise it keeps its
                // value.
                b9.n1.h(insertAd.buttonColor)?.let { buttonConfig.b = it }
                b9.n1.h(insertAd.buttonBorderColor)?.let { buttonConfig.d = it }
            }
        }
    }
}
