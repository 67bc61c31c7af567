/*
 * Runs in a coroutine and deletes the video files the fragment has selected. Deleted or missing
 * files are removed from videoAdapter and from allVideos. After that the selection is cleared,
 * classifyByDate runs again, tab 1's count is refreshed, and the empty or content layout is shown
 * based on the active filter. It ends with a toast and an interstitial ad.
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
 * 删除选中的视频文件（协程版本）
 */
class DeleteVideoFilesCoroutine(private val fragment: DestroyVideoFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The snapshot lets selectedFiles be cleared after the loop, without changing the list
        // while it is being iterated.
        val filesToDelete = mutableListOf<FileBean>()
        filesToDelete.addAll(fragment.selectedFiles)
        var failed = false

        filesToDelete.forEach {
            val file = File(it.filePath)
            // An entry whose file is already gone, or is a directory, skips deletion but is still
            // removed from the lists.
            if (file.exists() && file.isFile) {
                if (!file.delete()) {
                    failed = true
                    // Moves on to the next video and leaves this one in videoAdapter and
                    // allVideos.
                    return@forEach
                }
            }
            fragment.videoAdapter?.remove(it)
            fragment.allVideos.remove(it)
        }
        
        filesToDelete.clear()
        fragment.selectedFiles.clear()
        // Videos are regrouped by date after the removals, so the bucket sizes below reflect only
        // the remaining files.
        fragment.classifyByDate()
        
        (fragment.activity as DestroyFileActivity).updateTabSize(1, fragment.allVideos.size)
        
        // filterType values 0 to 4 choose a bucket, and any other value uses currentFiles. For
        // example, with filterType 3 and two videos left in threeMonthFiles, count is 2 and the
        // content layout is shown.
        val count = when (fragment.filterType) {
            0 -> fragment.currentFiles.size
            1 -> fragment.sevenDayFiles.size
            2 -> fragment.thirtyDayFiles.size
            3 -> fragment.threeMonthFiles.size
            4 -> fragment.olderFiles.size
            else -> fragment.currentFiles.size
        }
        
        // With no videos left in the chosen bucket, the empty layout replaces the content.
        if (count < 1) {
            fragment.binding.bottomLayout.visibility = View.VISIBLE
            fragment.binding.contentLayout.visibility = View.GONE
        } else {
            fragment.binding.bottomLayout.visibility = View.GONE
            fragment.binding.contentLayout.visibility = View.VISIBLE
        }
        fragment.binding.toolbarLayout.isSelected = false
        fragment.updateSelectAllIcon()
        
        ToastUtils.showShort(if (failed) "部分文件删除失败" else "删除成功")

        // The host must be a DestroyFileActivity, or this cast throws.
        AdLoaders.loadInterstitialAd(fragment.requireActivity() as DestroyFileActivity)
    }
}
