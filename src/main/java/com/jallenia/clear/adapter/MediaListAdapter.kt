/*
 * Mixes section titles and images in one list. Item type 0 uses the title layout and shows title.
 * Item type 1 uses the image layout and loads the file path of fileBean through Glide with a
 * placeholder. For both types, the select icon is then set from checked.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R
import v2.FileListItem

class MediaListAdapter : BaseMultiItemQuickAdapter<FileListItem, BaseViewHolder>() {
    init {
        // Each item's itemType must equal one of these two registered values for its layout to be
        // found.
        addItemType(0, R.layout.item_title)
        addItemType(1, R.layout.item_image)
    }

    override fun convert(holder: BaseViewHolder, item: FileListItem) {
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.tv_title, item.title)
            }

            1 -> {
                val ivAvatar = holder.itemView.findViewById<ImageView>(R.id.iv_image)
                // filePath is read through a safe call, so a null fileBean gives Glide a null path
                // rather than throwing here.
                Glide.with(ivAvatar).load(item.fileBean?.filePath)
                    .placeholder(R.mipmap.img_empty)
                    .into(ivAvatar)
            }
        }
        // This lookup runs for title rows as well as image rows.
        holder.itemView.findViewById<ImageView>(R.id.iv_select).apply {
            isSelected = item.checked
        }
    }
}
