/*
 * Starts or stops a speed test on each tap, choosing by the start button's current text. Starting
 * stores a progress coroutine in monitorJob and then checks the network type. Stopping halts the
 * shared SpeedTester, cancels both jobs and resets the activity's counters, samples and labels.
 */
package app.clear.callbacks

import ad.core.AdLoaders
import android.view.View
import app.util.SpeedTester
import com.jallenia.clear.ui.activity.SpeedActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.common.WifiUtils
import kotlinx.coroutines.launch

/**
 * Click handler of the speed test button. While the button shows the
 * start label a test is started; otherwise the running test is stopped
 * and the readings are reset.
 */
class SpeedToggleAction(
    private val activity: SpeedActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        AdLoaders.loadInterstitialAd(activity)

        if (activity.binding.tvStart.getText() == "开始测速") {
            activity.monitorJob = activity.launch(
                block = SpeedProgressCoroutine(activity, null)
            )
            val netWorkType = WifiUtils
                .getNetWorkType(activity)
            // Only network types 0, 1 and 9 start the test; any other value, such as 2, just shows
            // a toast, and the progress coroutine launched above is not cancelled.
            if (netWorkType != 0 && netWorkType != 1 && netWorkType != 9) {
                ToastUtils.showShort("当前无网络~")
            } else {
                SpeedActivity.startSpeedTest(activity)
            }
            return
        }

        // Stop path: cancel the running test and reset the readings.
        activity.binding.speedPanel.setBackgroundColor(-1)
        SpeedTester.instanceLazy.stopTest()
        // Each job is cancelled only when set, since a stop can come before any job exists.
        if (activity.monitorJob != null) {
            activity.monitorJob!!.cancel(null)
        }
        if (activity.testJob != null) {
            activity.testJob!!.cancel(null)
        }
        activity.binding.dashboard.setPercent(0)
        activity.sampleCount = 0
        activity.pendingCount = 0
        activity.uploadSamples.clear()
        activity.downloadSamples.clear()
        activity.binding.tvSpeed.setText("0")
        activity.binding.tvSpeedLabel.setText("下载速度")
        // 8 and 0 are View.GONE and View.VISIBLE, so the start label gives way to the progress
        // view.
        activity.binding.tvStart.setVisibility(8)
        activity.binding.progressView.setVisibility(0)
        val binding = activity.binding
        binding.tvStart.postDelayed(
            androidx.room.d(1, activity),
            500L
        )
        activity.binding.downloadLayout.setVisibility(0)
        activity.binding.uploadLayout.setVisibility(0)

        activity.launch(
            b9.r0_2.c,
            block = SpeedDelayCoroutine(2, null)
        )
    }
}
