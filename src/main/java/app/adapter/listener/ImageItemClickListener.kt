/*
 * Toggles one image in a date group and reports it to the adapter. Selecting may mark the group
 * selected and redraw its row once every image is selected; deselecting clears the group's flag
 * and both icons directly, with no redraw.
 */
package app.adapter.listener

import android.view.View
import android.widget.ImageView
import com.jallenia.clear.adapter.DepthImageAdapter
import com.csxx.cleanmaster.R
import model.DateGroup
import model.FileItem

class ImageItemClickListener(
    val imageItem: FileItem,
    val adapter: DepthImageAdapter,
    val checkIcon: ImageView,
    val folderItem: DateGroup,
    val folderIcon: ImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        imageItem.isSelect = !imageItem.isSelect
        adapter.onSelectChange(imageItem, imageItem.isSelect)
        if (imageItem.isSelect) {
            checkIcon.setImageResource(R.mipmap.icon_auth_select)
            // the folder is selected only once all of its images are
            (folderItem.items ?: return).forEach { imageItem: FileItem ->
                if (!imageItem.isSelect) {
                    // Because forEach is inline, this return exits onClick, so one unselected
                    // image leaves the group flag untouched.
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
