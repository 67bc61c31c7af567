/*
 * Toggles one video in a date group and reports it to the adapter. Selecting may mark the group
 * selected and redraw its row once every video is selected; deselecting clears the group's flag
 * and both icons directly, with no redraw.
 */
package app.adapter.listener

import android.view.View
import android.widget.ImageView
import com.jallenia.clear.adapter.DepthVideoAdapter
import com.csxx.cleanmaster.R
import model.DateGroup
import model.FileItem

class VideoItemClickListener(
    val videoItem: FileItem,
    val adapter: DepthVideoAdapter,
    val checkIcon: ImageView,
    val folderItem: DateGroup,
    val folderIcon: ImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        videoItem.isSelect = !videoItem.isSelect
        adapter.onSelectChange(videoItem, videoItem.isSelect)
        if (videoItem.isSelect) {
            checkIcon.setImageResource(R.mipmap.icon_auth_select)
            // the folder is selected only once all of its videos are
            (folderItem.items ?: return).forEach { videoItem: FileItem ->
                if (!videoItem.isSelect) {
                    // Because forEach is inline, this return exits onClick, so one unselected
                    // video leaves the group flag untouched.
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
