package com.ralterix.android.tools.loan

import android.view.View
import android.widget.ImageView
import com.csxx.cleanmaster.R
import com.jallenia.clear.adapter.DepthVoiceAdapter
import model.DateGroup

/**
 * Select-all of one day group of recordings: every recording takes the group's new state, the
 * adapter hears each change, and the group row is repainted. mediaType names the list (1 for
 * recordings).
 */
class SelectAllClickListener(
    val folderItem: DateGroup,
    val adapter: DepthVoiceAdapter,
    val checkIcon: ImageView,
    val mediaType: Int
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
