/*
 * Adds one file size to RootScanActivity's selectedSize and redraws the label, so sizes of 100 and
 * then 250 show 350.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.RootScanActivity

internal class RootScanSizeAccumulator(private val size: Long, private val activity: RootScanActivity) : () -> Unit{
    override fun invoke() {
        activity.selectedSize += size
        activity.updateSizeText(activity.selectedSize)
    }
}
