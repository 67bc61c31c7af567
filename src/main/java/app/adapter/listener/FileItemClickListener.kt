/*
 * Toggles one file in a date group and reports it to the adapter. Selecting may mark the group
 * selected and redraw its row once every file is selected; deselecting clears the group's flag and
 * both icons directly, with no redraw.
 */
package app.adapter.listener

import android.view.View
import android.widget.ImageView
import com.jallenia.clear.adapter.DepthFileAdapter
import com.csxx.cleanmaster.R
import model.DateGroup
import model.FileItem

class FileItemClickListener(
    val fileItem: FileItem,
    val adapter: DepthFileAdapter,
    val checkIcon: ImageView,
    val folderItem: DateGroup,
    val folderIcon: ImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        fileItem.isSelect = !fileItem.isSelect
        adapter.onSelectChange(fileItem, fileItem.isSelect)
        if (fileItem.isSelect) {
            checkIcon.setImageResource(R.mipmap.icon_auth_select)
            // the folder is selected only once all of its files are
            (folderItem.items ?: return).forEach { fileItem: FileItem ->
                if (!fileItem.isSelect) {
                    // Kotlin's forEach is inline, so this return leaves onClick itself, skipping
                    // the group update while any file is still unselected.
                    return
                }
            }
            folderItem.isSelect = true
            val pos = adapter.getItemPosition(folderItem)
            if (pos != -1) {
                adapter.notifyItemChanged(pos)
            }
        } else {
            folderItem.isSelect = false
            folderIcon.setImageResource(R.mipmap.icon_auth_unselect)
            checkIcon.setImageResource(R.mipmap.icon_auth_unselect)
        }
    }
}
