/*
 * Binds each EmptyFolderModel to a row that shows its icon resource and folder path, and marks the
 * selector image selected when the item is checked.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import app.model.EmptyFolderModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class EmptyFolderAdapter(dataList: ArrayList<EmptyFolderModel>?) :
    BaseQuickAdapter<EmptyFolderModel, BaseViewHolder>(R.layout.item_empty_folder, dataList) {
    override fun convert(holder: BaseViewHolder, item: EmptyFolderModel) {
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_path, item.filePath)
        val imageView: ImageView = holder.itemView.findViewById(R.id.iv_selector) as ImageView
        // This is set on every bind, so recycled rows always show this item's isSelect.
        imageView.isSelected = item.isSelect
    }
}
