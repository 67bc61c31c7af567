/*
 * Scans the media store for JPEG, PNG and GIF images, turns each existing regular file into a
 * FileBean with size, date and MD5, and hands the results to the activity and its image tab. The
 * work runs in async on the given scope, and invoke suspends on await until it ends, so a failure
 * or cancellation reaches the caller. During the scan, scannedCount and handler message 2 report
 * progress row by row. Afterwards the image fragment's lists are rebuilt and message 1 is posted
 * to its handler.
 */
package app.clear.callbacks

import android.provider.MediaStore
import android.text.TextUtils
import category.FileType
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.DestroyFileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class CountFileNumberCoroutine(private val activity: DestroyFileActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.async {
            val tempImages = CopyOnWriteArrayList<FileBean>()
            val projection = arrayOf("_data")
            val cursor = activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, "mime_type=? or mime_type=? or mime_type=?",
                arrayOf("image/jpeg", "image/png", "image/gif"), "")
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Checked on each row, so cancelling the scope stops the scan between rows
                        // rather than after the whole cursor.
                        ensureActive()
                        // Counted for every row, including rows skipped below. Message 2 is queued
                        // with no delay.
                        activity.scannedCount++
                        activity.mHandler.sendEmptyMessageDelayed(2, 0)
                        val filePath = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]))
                        val file = File(filePath)
                        if (!TextUtils.isEmpty(filePath) && file.exists() && !file.isDirectory) {
                            val f = FileBean(0)
                            f.fileName = file.name; f.filePath = file.absolutePath
                            f.fileSize = file.length(); f.fileType = FileType.image
                            f.fileCreationDate = file.lastModified(); f.calculateMd5()
                            tempImages.add(f)
                        }
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
            activity.allFiles.addAll(tempImages)
            // images is activity.allFiles itself, which keeps earlier entries plus this batch, so
            // the tab gets the accumulated list.
            val images = activity.allFiles
            val frag = activity.imageFragment
            // refresh the image tab with the scanned files
            frag.displayedFiles.clear()
            frag.allFiles.clear()
            frag.displayedFiles.addAll(images)
            // Filled from displayedFiles after that list is loaded, so both lists end up with the
            // same entries.
            frag.allFiles.addAll(frag.displayedFiles)
            activity.imageFragment.partitionFilesByDate()
            // Message 1, with obj 0L, reaches the fragment's handler two seconds later.
            frag.handler.sendMessageDelayed(frag.handler.obtainMessage(1, 0L), 2000)
        }.await()
    }
}
