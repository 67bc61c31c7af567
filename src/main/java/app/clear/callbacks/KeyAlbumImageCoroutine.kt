/*
 * Fills the activity's adapter with the scanned images, then shows their count and a finished scan
 * status, as one suspend step.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.KeyAlbumCleanActivity

internal class KeyAlbumImageCoroutine(
    private val activity: KeyAlbumCleanActivity
) {
    suspend fun execute() {
        with(activity) {
            adapter.addData(imageItems)
            binding.tvImgCount.text = "找到${imageItems.size}张历史照片"
            binding.tvScanStatus.text = "扫描完成"
        }
    }
}
