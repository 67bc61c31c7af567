/*
 * Runs the same scan animation as the simple variant but first chooses the background views by the
 * app's package name. It adds the fileSize of each item cached under CLEAR_KEY to totalSize and
 * raises scannedSize by a hundredth of that total every 50 ms for 100 steps. On the last step it
 * shows the detail text, hides the empty layout, posts ClickEvent(2) and displays the full total.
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

/** Scanning animation (called from PhoneTrashClearFragment.scannerTrash) */
class PhoneTrashScanTask(private val fragment: PhoneTrashClearFragment) {
    suspend fun run() {
        ObservableManager.instance.getCachedList("CLEAR_KEY").forEach {
            fragment.totalSize += it.fileSize
        }

        // Two package names hide both ivBgShape and mSdvBgSpeed, a third hides only ivBgShape, and
        // any other package just shows mSdvBgSpeed.
        when (fragment.requireContext().packageName) {
            "com.csxx.cleanmaster", "com.cssf.cleangreen" -> {
                fragment.binding.ivBgShape.visibility = View.INVISIBLE
                fragment.binding.mSdvBgSpeed.visibility = View.INVISIBLE
            }
            "com.csxm.cleanpunchy" -> {
                fragment.binding.ivBgShape.visibility = View.INVISIBLE
                fragment.binding.mSdvBgSpeed.visibility = View.VISIBLE
            }
            else -> {
                fragment.binding.mSdvBgSpeed.visibility = View.VISIBLE
            }
        }
        fragment.binding.horseRaceLamp.visibility = View.INVISIBLE
        fragment.binding.scanRubbishNumber.visibility = View.VISIBLE
        fragment.binding.tvDetail.visibility = View.GONE

        for (i in 0..99) {
            delay(50)
            fragment.scannedSize += (fragment.totalSize / 100)
            fragment.binding.mainTvUnit.text = FileSizeFormatter.formatFileSize(1, fragment.scannedSize)
            if (i == 99) {
                fragment.binding.tvDetail.visibility = View.VISIBLE
                fragment.binding.emptyLayout.visibility = View.GONE
                // ivBgShape becomes visible at the end for every package, including those that hid
                // it above.
                fragment.binding.ivBgShape.visibility = View.VISIBLE
                EventBus.getDefault().post(ClickEvent(2))
                fragment.binding.mainBtnTv.text = "一键清理"
                fragment.binding.mainTvUnit.text = FileSizeFormatter.formatFileSize(1, fragment.totalSize)

                if (fragment.binding.mainTvUnit.text == "0.0B") {
                    fragment.binding.tvDetail.text = "未扫描到垃圾"
                }
            }
        }
    }
}
