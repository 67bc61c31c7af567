package com.jallenia.clear.ui.fragment

import app.util.FileUtils
import java.io.File

class DeleteSelectedApksLambda(val fragment: InstalledApkListFragment) : () -> Unit {

    override fun invoke() {
        val iterator = fragment.mList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isChecked) {
                // Position has to be taken before the item leaves the list.
                val position = fragment.mList.indexOf(item)
                iterator.remove()
                // Called after removal, so the size passed already excludes the deleted item.
                fragment.updateCount(0, fragment.mList.size)
                val context = fragment.requireContext()
                FileUtils.deleteFile(context, File(item.path))
                fragment.mAdapter.notifyItemRemoved(position)
            }
        }
    }
}
