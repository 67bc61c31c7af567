/*
 * Binds FileInformationModel rows. The icon, file name, source and size are copied into the row's
 * views, and the selector image's selected state mirrors item.isSelect.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import app.model.FileInformationModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class FileInformationAdapter(appLists: MutableList<FileInformationModel>) :
    BaseQuickAdapter<FileInformationModel, BaseViewHolder>(R.layout.item_file_infomation, appLists) {
    override fun convert(holder: BaseViewHolder, item: FileInformationModel) {
        holder.setImageResource(R.id.iv_icon, item.icon);
        holder.setText(R.id.tv_name, item.fileName);
        holder.setText(R.id.tv_from, item.fileFrom);
        holder.setText(R.id.tv_size, item.fileSize);
        // The selected state is refreshed on every bind, so a recycled row takes this item's
        // state.
        holder.itemView.findViewById<ImageView>(R.id.iv_selector).apply {
            isSelected = item.isSelect
        }
    }
}
