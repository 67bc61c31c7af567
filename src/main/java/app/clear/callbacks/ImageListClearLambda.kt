/*
 * Runs one of two completion actions, chosen by kind. Kind 0 deletes the checked image files in
 * the image activity's list and prunes the list. It then opens the media result screen with the
 * space freed. Any other kind starts the slow optimize step on a result activity.
 */
package app.clear.callbacks

import android.content.Intent
import android.view.View
import format.FileSizeFormatter
import app.util.FileUtils
import com.jallenia.clear.ui.activity.BaseAdActivity
import com.jallenia.clear.ui.activity.ImageListActivity2
import com.jallenia.clear.ui.activity.MediaResultActivity
import com.jallenia.clear.ui.activity.ResultActivity
import java.io.File

class ImageListClearLambda(
    private val kind: Int,
    private val activity: BaseAdActivity<*, *>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val imageActivity = activity as ImageListActivity2
        var totalSize = 0L
        val iterator = imageActivity.mAdapter.data.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.checked) {
                // Only type 1 items carry a file and add to the total, while checked items of
                // other types are simply dropped from the list.
                if (item.itemType == 1) {
                    val bean = item.fileBean
                    totalSize += bean!!.fileSize
                    FileUtils.delete(File(bean.filePath))
                    FileUtils.clearFile(imageActivity, File(bean.filePath))
                }
                // Removing through the iterator keeps the loop valid while the adapter's list
                // shrinks.
                iterator.remove()
            }
        }
        imageActivity.mAdapter.notifyDataSetChanged()
        if (imageActivity.mAdapter.data.isEmpty()) {
            imageActivity.binding.llEmpty.setVisibility(View.VISIBLE)
        }
        // With nothing checked, the total stays 0 and the result screen still opens.
        val formatFileSize = FileSizeFormatter.format(2, totalSize)
        val intent = Intent(imageActivity, MediaResultActivity::class.java)
        intent.putExtra("type", imageActivity.type)
        intent.putExtra("sum", "清理完成\n释放了${formatFileSize}的空间")
        imageActivity.startActivity(intent)
            }
            else -> {
                val resultActivity = activity as ResultActivity
                resultActivity.showSlowOptimize()
            }
        }
    }
}
