/*
 * Toggles one voice recording in a date group and reports it to the adapter. Selecting may mark
 * the group selected and redraw its row once every recording is selected; deselecting clears the
 * group's flag and both icons directly, with no redraw.
 */
package app.adapter.listener

import android.view.View
import android.widget.ImageView
import com.jallenia.clear.adapter.DepthVoiceAdapter
import com.csxx.cleanmaster.R
import model.DateGroup
import model.FileItem

class VoiceItemClickListener(
    val voiceItem: FileItem,
    val adapter: DepthVoiceAdapter,
    val checkIcon: ImageView,
    val folderItem: DateGroup,
    val folderIcon: ImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        voiceItem.isSelect = !voiceItem.isSelect
        adapter.onSelectChange(voiceItem, voiceItem.isSelect)
        if (voiceItem.isSelect) {
            checkIcon.setImageResource(R.mipmap.icon_auth_select)
            // the folder is selected only once all of its recordings are
            (folderItem.items ?: return).forEach { voiceItem: FileItem ->
                if (!voiceItem.isSelect) {
                    // Because forEach is inline, this return exits onClick, so one unselected
                    // recording keeps the group from being marked selected.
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
