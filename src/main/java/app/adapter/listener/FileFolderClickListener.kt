/*
 * Toggles a whole date group in the depth file list. The group's check icon changes at once, then
 * every file in the group takes the group's new state and is reported to the adapter. Finally the
 * group's row is redrawn if the adapter finds it.
 */
package app.adapter.listener

import android.view.View
import android.widget.ImageView
import com.jallenia.clear.adapter.DepthFileAdapter
import com.csxx.cleanmaster.R
import model.DateGroup

class FileFolderClickListener(
    val folderItem: DateGroup,
    val adapter: DepthFileAdapter,
    val checkIcon: ImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        folderItem.isSelect = !folderItem.isSelect
        if (folderItem.isSelect) checkIcon.setImageResource(R.mipmap.icon_auth_select)
        else checkIcon.setImageResource(R.mipmap.icon_auth_unselect)

        folderItem.items?.forEach { fileItem ->
            fileItem.isSelect = folderItem.isSelect
            adapter.onSelectChange(fileItem, folderItem.isSelect)
        }
        val pos = adapter.getItemPosition(folderItem)
        if (pos != -1) {
            adapter.notifyItemChanged(pos)
        }
    }
}
