package app.clear.callbacks

import android.content.Intent
import com.jallenia.clear.ui.activity.CleanAdPlugResultActivity
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity

class AdPlugCleanDoneJob(private val activity: CleanAdPlugScanActivity) {
    fun execute() {
        activity.binding.tvCleanProgress.text = "恶意广告清理中100%"
        activity.binding.animView.b()
        activity.binding.tvFirstResult.text = "无"
        activity.binding.tvSecondResult.text = "无"
        activity.binding.tvThirdResult.text = "无"
        activity.binding.tvFourthResult.text = "无"
        // The labels are still set to 100% and "无" while finishing, but a finishing activity
        // starts no result screen.
        if (activity.isFinishing) {
            return
        }
        val progress = activity.progress
        val intent = Intent(activity, CleanAdPlugResultActivity::class.java)
        intent.putExtra("", progress)
        activity.startActivity(intent)
        // Finishing drops the scan screen from the back stack.
        activity.finish()
    }
}
