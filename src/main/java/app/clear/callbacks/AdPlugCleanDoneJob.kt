/*
 * Puts the ad-plug scan screen into its finished state (animation stopped, label at 100%, all four
 * counters showing none), then hands the progress value to the result screen and closes itself.
 */
package app.clear.callbacks

import android.content.Intent
import com.jallenia.clear.ui.activity.CleanAdPlugResultActivity
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity

class AdPlugCleanDoneJob(private val activity: CleanAdPlugScanActivity) {
    fun execute() {
        activity.binding.stvCleanAdPlug.text = "恶意广告清理中100%"
        activity.binding.lottieView.cancelAnimation()
        activity.binding.tvPlugNum.text = "无"
        activity.binding.tvDialogNum.text = "无"
        activity.binding.tvCacheNum.text = "无"
        activity.binding.tvPushNum.text = "无"
        // The views are updated either way; only the navigation is skipped for an activity that is
        // already finishing.
        if (activity.isFinishing) {
            return
        }
        val progress = activity.progress
        val intent = Intent(activity, CleanAdPlugResultActivity::class.java)
        intent.putExtra("", progress)
        activity.startActivity(intent)
        activity.finish()
    }
}
