/*
 * Coroutine body that deletes the selected files, drops the handled entries from the adapter and
 * allFiles, then regroups the rest by date and refreshes tab 3's count, the empty view, the
 * toolbar and the select-all icon. The success toast shows only when no deletion failed, and an
 * interstitial ad is requested afterwards in every case.
 */
package com.jallenia.clear.ui.fragment

import ad.core.AdLoaders
import android.view.View
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

class DestroyFileDeleteCoroutine(val fragment: DestroyFileFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The loop walks a copy of fragment.selectedFiles, which is cleared only after every entry
        // has been handled.
        val selectedList = ArrayList<FileBean>()
        selectedList.addAll(fragment.selectedFiles)
        var allDeleted = true
        for (fileBean in selectedList) {
            val file = File(fileBean.filePath)
            // A path that is missing or not a regular file is not deleted but its entry is still
            // removed; a failed delete keeps the entry and clears allDeleted.
            if (file.exists() && file.isFile) {
                if (!file.delete()) {
                    allDeleted = false
                    continue
                }
            }
            fragment.adapter.remove(fileBean)
            fragment.allFiles.remove(fileBean)
        }
        selectedList.clear()
        fragment.selectedFiles.clear()
        // Regrouping runs before the empty check below, whose branches read the per-date lists.
        fragment.groupFilesByDate()
        (fragment.activity as DestroyFileActivity).updateTabSize(3, fragment.allFiles.size)
        // Empty view is shown when the list of the current filter has no files left.
        val isEmpty = when (fragment.filterType) {
            1 -> fragment.sevenDayFiles.size < 1
            2 -> fragment.thirtyDayFiles.size < 1
            3 -> fragment.threeMonthFiles.size < 1
            4 -> fragment.olderFiles.size < 1
            else -> fragment.displayFiles.size < 1
        }
        if (isEmpty) {
            fragment.getBinding().bottomLayout.setVisibility(View.VISIBLE)
            fragment.getBinding().contentLayout.setVisibility(View.GONE)
        } else {
            fragment.getBinding().bottomLayout.setVisibility(View.GONE)
            fragment.getBinding().contentLayout.setVisibility(View.VISIBLE)
        }
        fragment.getBinding().toolbarLayout.setSelected(false)
        fragment.updateSelectAllIcon()
        if (allDeleted) ToastUtils.showShort("删除成功")
        AdLoaders.loadInterstitialAd(fragment.requireActivity() as DestroyFileActivity)
    }
}
