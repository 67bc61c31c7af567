/*
 * Binds each FileBean to one row: Glide loads the icon from appIcoPath with a fallback mipmap
 * shown while it loads, and the row shows the name, the size formatted by FileSizeFormatter and a
 * select mark.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.bean.FileBean
import com.csxx.cleanmaster.R
import format.FileSizeFormatter

class TrashDetailAdapter(appLists: MutableList<FileBean>) : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_trash_detail, appLists) {

    override fun convert(holder: BaseViewHolder, item: FileBean) {
        val ivIco = holder.getView<ImageView>(R.id.iv_icon)

        Glide.with(ivIco).load(item.appIcoPath)
            .placeholder(R.mipmap.ic_other_apk_delete).into(ivIco)

        holder.setText(R.id.tv_name, item.fileName)
        holder.setText(R.id.tv_size, FileSizeFormatter.formatSize(3, item.fileSize))
        // The selected state is set on every bind because a recycled row would otherwise keep the
        // mark of the item it showed before.
        holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = item.isSelect

    }

}
