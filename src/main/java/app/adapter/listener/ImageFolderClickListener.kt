/*
 * Toggles a whole date group in the depth image list. The group's check icon updates immediately,
 * then every image in it is set to the group's new state and reported to the adapter. Finally the
 * group's row is redrawn if the adapter finds it.
 */
package app.adapter.listener

import android.view.View
import android.widget.ImageView
import com.jallenia.clear.adapter.DepthImageAdapter
import com.csxx.cleanmaster.R
import model.DateGroup
import model.FileItem

class ImageFolderClickListener(
    val folderItem: DateGroup,
    val adapter: DepthImageAdapter,
    val checkIcon: ImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        folderItem.isSelect = !folderItem.isSelect
        if (folderItem.isSelect) {
            checkIcon.setImageResource(R.mipmap.icon_auth_select)
        } else {
            checkIcon.setImageResource(R.mipmap.icon_auth_unselect)
        }
        folderItem.items?.forEach { imageItem: FileItem ->
            imageItem.isSelect = folderItem.isSelect
            adapter.onSelectChange(imageItem,folderItem.isSelect)
        }
        val pos = adapter.getItemPosition(folderItem)
        if (pos != -1) {
            adapter.notifyItemChanged(pos)
        }
    }
}
