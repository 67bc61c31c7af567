/*
 * Turns a cleaned count into a percent label on the scan screen, using the activity's
 * decimalFormat.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity

class AdPlugProgressJob(private val activity: CleanAdPlugScanActivity) {
    fun execute(count: Int) {
        val totalCount = activity.totalCount
        // With no positive total the label stays as it was, so it never shows Infinity or NaN.
        if (totalCount > 0) {
            val percent = activity.decimalFormat.format(count.toDouble() / totalCount * 100)
            val binding = activity.binding
            val format = "恶意广告清理中$percent%"
            binding.stvCleanAdPlug.text = format
        }
    }
}
