package com.jallenia.clear.ui.activity

import android.view.View
import app.items.ScannedFileInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * A row tap toggles that file's selection, keeps the selected paths and total size in step, and
 * repaints the row and the size text.
 */
class RootScanItemClickListener(private val activity: RootScanActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = activity.scanResults[position]
        item.selected = !item.selected
        if (item.selected) {
            activity.selectedItems.add(item.path)
            activity.selectedSize += item.size
        } else {
            activity.selectedItems.remove(item.path)
            activity.selectedSize -= item.size
        }
        adapter.notifyItemChanged(position)
        activity.updateSizeText(activity.selectedSize)
    }
}
