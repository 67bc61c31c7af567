/*
 * Deletes the selected videos of one page of a VideoPageAdapter. It works on a copy of that page's
 * pageSelections entry and removes each handled bean from a page VideoAdapter. Afterwards it
 * empties the selection and refreshes the select-all mark and the delete button through
 * updateDeleteButton.
 */
package com.jallenia.clear.adapter

import android.view.View
import android.view.ViewGroup
import com.jallenia.clear.bean.FileBean
import java.io.File

class VideoDeleteCoroutine (private val videoPageAdapter: VideoPageAdapter, private val position: Int, private val view: View, private val container: ViewGroup){

    fun launcher(){
        val selectedList = ArrayList<FileBean>()
        // The loop runs over a copy. The page's own selection list is cleared only after every
        // bean is handled.
        selectedList.addAll(videoPageAdapter.pageSelections[position])
        for (fileBean in selectedList) {
            val file = File(fileBean.filePath)
            // The bean is removed from the list even when the file is missing; a failed delete keeps it.
            if (file.exists() && file.isFile) {
                if (!file.delete()) continue
            }
            // With exactly two adapters, the bean is removed from the adapter at this page's
            // position. With any other count, it is removed from the first adapter.
            if (videoPageAdapter.pageAdapters.size == 2) {
                videoPageAdapter.pageAdapters[position].remove(fileBean)
            } else {
                videoPageAdapter.pageAdapters[0].remove(fileBean)
            }
        }
        selectedList.clear()
        videoPageAdapter.pageSelections[position].clear()
        videoPageAdapter.updateDeleteButton(container.context, view, position);
    }


}
