/*
 * Runs in a coroutine and deletes the music files the fragment has selected. Deleted or missing
 * files are dropped from the adapter and from allFiles. After that the selection is cleared, the
 * lists are filtered again, the tab count is refreshed, and the view shows either the empty layout
 * or the content layout based on the active filter. It ends with a toast and an interstitial ad.
 */
package com.jallenia.clear.ui.fragment

import ad.core.AdLoaders
import android.view.View
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 删除选中的音频文件（协程版本）
 */
class DeleteMusicFilesCoroutine(private val fragment: DestroyMusicFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loops over a snapshot, so clearing selectedFiles later does not disturb the loop.
        val filesToDelete = mutableListOf<FileBean>()
        filesToDelete.addAll(fragment.selectedFiles)
        var failed = false

        filesToDelete.forEach {
            val file = File(it.filePath)
            // A path that no longer exists, or that points to a directory, is not deleted, but it
            // is still removed from the lists below.
            if (file.exists() && file.isFile) {
                if (!file.delete()) {
                    failed = true
                    // This skips only the current file, which stays in the adapter and in
                    // allFiles. The loop goes on with the next file.
                    return@forEach
                }
            }
            fragment.adapter?.remove(it)
            fragment.allFiles.remove(it)
        }
        
        filesToDelete.clear()
        fragment.selectedFiles.clear()
        // The filter runs again after the removals, so the date buckets counted below no longer
        // include deleted files.
        fragment.filterFiles()
        
        (fragment.activity as DestroyFileActivity).updateTabSize(2, fragment.allFiles.size)
        
        // The count comes from the list that matches filterType 0 to 4. Any other value falls back
        // to displayList. For example, with filterType 2 and thirtyDayFiles empty, count is 0.
        val count = when (fragment.filterType) {
            0 -> fragment.displayList.size
            1 -> fragment.sevenDayFiles.size
            2 -> fragment.thirtyDayFiles.size
            3 -> fragment.monthFiles.size
            4 -> fragment.olderFiles.size
            else -> fragment.displayList.size
        }
        
        // When count is 0, bottomLayout is shown and contentLayout is hidden.
        if (count < 1) {
            fragment.binding.bottomLayout.visibility = View.VISIBLE
            fragment.binding.contentLayout.visibility = View.GONE
        } else {
            fragment.binding.bottomLayout.visibility = View.GONE
            fragment.binding.contentLayout.visibility = View.VISIBLE
        }
        fragment.binding.toolbarLayout.isSelected = false
        fragment.updateSelectAllIcon()
        
        // A single failed deletion is enough to show the partial-failure message.
        ToastUtils.showShort(if (failed) "部分文件删除失败" else "删除成功")

        // This throws ClassCastException if the host activity is not a DestroyFileActivity.
        AdLoaders.loadInterstitialAd(fragment.requireActivity() as DestroyFileActivity)
    }
}
