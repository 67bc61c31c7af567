/*
 * Runs one of two UI actions chosen by kind, with target cast to the screen that kind expects. For
 * kind 0 it walks every group in LocationImageNewActivity.dataList, removes and deletes each
 * selected image, then resets the selection count and the button labels. Kind 1 hands off to
 * MainFragment, and any other kind does nothing.
 */
package app.clear.callbacks

import androidx.activity.ComponentActivity
import app.util.FileUtils
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import com.jallenia.clear.ui.fragment.MainFragment
import java.io.File

/**
 * Kind 0 deletes the selected location images, and kind 1 starts the notification scan.
 */
class LocationImageActions(private val kind:Int, private val target:Any) : () -> Any{
    override fun invoke(): Any {
        when (kind){
            0 -> {
                val ac = target as LocationImageNewActivity
                for (commonLocationModel in ac.dataList) {
                    // An explicit iterator is used so that selected models can be removed during
                    // the loop. Groups stay in dataList even when all their images are removed.
                    val iterator = commonLocationModel.modeList.iterator()
                    while (iterator.hasNext()) {
                        val model =
                            iterator.next()
                        if (model.isSelect) {
                            val path = model.iconPath
                            FileUtils.delete(File(path))
                            iterator.remove()
                            FileUtils.clearFile(ac, File(path))
                            ac.mAdapter.notifyDataSetChanged()
                        }
                    }
                }
                // Every selected model was just removed, so the count goes back to zero and
                // select-all is cleared.
                ac.selectedIndex = 0
                ac.binding().btnAll.isSelected = false
                ac.binding().btnDelete.text =
                    "删除(" + ac.selectedIndex + ")"
                ac.binding().btnClear.text =
                    "擦除位置(" + ac.selectedIndex + ")"
                ac.showToast("删除成功")
                return Unit
            }
            1 -> {
                val binding = target as MainFragment
                binding.showNotificationScan()
                return Unit
            }
            else -> return Unit
        }
    }

}
