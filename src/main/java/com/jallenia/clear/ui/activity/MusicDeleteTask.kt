/*
 * Deletes the files behind the selected FileBeans in MusicActivity. The loop runs over a snapshot
 * of selectedFiles, so changes to that list during the loop don't affect it. A file counts as
 * failed only when it exists, is a regular file, and delete returns false. Only failed files keep
 * their rows. The success toast appears only when nothing failed, and the interstitial ad loads
 * either way.
 */
package com.jallenia.clear.ui.activity

import com.jallenia.clear.bean.FileBean
import com.didichuxing.doraemonkit.util.ToastUtils
import ad.core.AdLoaders
import java.io.File

class MusicDeleteTask(private val targetActivity: MusicActivity) {
    operator fun invoke() {
        val filesToDelete = mutableListOf<FileBean>()
        filesToDelete.addAll(targetActivity.selectedFiles)
        var allDeleted = true
        for (fileBean in filesToDelete) {
            val fileToDelete = File(fileBean.filePath)
            if (fileToDelete.exists() && fileToDelete.isFile && !fileToDelete.delete()) {
                allDeleted = false
                continue
            }
            // The row is removed whether the file was deleted, was missing, or was not a regular
            // file.
            targetActivity.adapter.remove(fileBean)
        }

        filesToDelete.clear()
        targetActivity.selectedFiles.clear()
        targetActivity.setToolbarDelete()
        targetActivity.binding.deleteButtonText.text = targetActivity.allFiles.size.toString()
        if (allDeleted) {
            ToastUtils.showShort("删除成功")
        }
        AdLoaders.loadInterstitialAd(targetActivity)
    }
}
