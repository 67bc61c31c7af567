/*
 * Removes every selected entry from the fragment's list, deletes its file through
 * FileUtils.clearFile and tells the adapter which row went away.
 */
package com.jallenia.clear.ui.fragment

import app.util.FileUtils
import java.io.File

class DeleteSelectedApksLambda(val fragment: InstalledApkListFragment) : () -> Unit {

    override fun invoke() {
        val iterator = fragment.list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isSelect) {
                // Position has to be taken before the item leaves the list.
                val position = fragment.list.indexOf(item)
                // Removing through the iterator keeps the loop valid while the list shrinks; the
                // selected count is reset to 0 against the new list size after each removal.
                iterator.remove()
                fragment.updateSelectedCount(0, fragment.list.size)
                val context = fragment.requireContext()
                FileUtils.clearFile(context, File(item.filePath))
                fragment.adapter.notifyItemRemoved(position)
            }
        }
    }
}
