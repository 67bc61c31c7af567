/*
 * Plays a timed scan animation on PhoneTrashClearFragment using the file sizes cached under
 * CLEAR_KEY. run adds those sizes to totalSize and shows the counter views. It then counts
 * scannedSize up in 100 steps of 50 ms each, about five seconds, and on the last step shows the
 * full total and posts ClickEvent(2).
 */
package app.clear.handlers

import android.view.View
import format.FileSizeFormatter
import app.util.ObservableManager
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.fragment.PhoneTrashClearFragment
import event.clear.ClickEvent
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

/** Scanning animation (called from PhoneTrashClearFragment.scannerTrash) – variant without package-specific logic */
class PhoneTrashScanSimpleTask(private val fragment: PhoneTrashClearFragment) {
    suspend fun run() {
        ObservableManager.instance.getCachedList("CLEAR_KEY").forEach {
            fragment.totalSize += it.fileSize
        }

        fragment.binding.mSdvBgSpeed.visibility = View.VISIBLE
        fragment.binding.horseRaceLamp.visibility = View.INVISIBLE
        fragment.binding.scanRubbishNumber.visibility = View.VISIBLE
        fragment.binding.tvDetail.visibility = View.GONE

        for (i in 0..99) {
            delay(50)
            // Each step adds a hundredth of totalSize, for example 1,000 per step for a total of
            // 100,000. scannedSize is not reset here, so it builds on its current value.
            fragment.scannedSize += (fragment.totalSize / 100)
            fragment.binding.mainTvUnit.text = FileSizeFormatter.formatFileSize(1, fragment.scannedSize)
            if (i == 99) {
                fragment.binding.tvDetail.visibility = View.VISIBLE
                fragment.binding.emptyLayout.visibility = View.GONE
                EventBus.getDefault().post(ClickEvent(2))
                fragment.binding.mainBtnTv.text = "一键清理"
                fragment.binding.mainTvUnit.text = FileSizeFormatter.formatFileSize(1, fragment.totalSize)

                // A zero total is detected through the formatted label text.
                if (fragment.binding.mainTvUnit.text == "0.0B") {
                    fragment.binding.tvDetail.text = "未扫描到垃圾"
                }
            }
        }
    }
}
