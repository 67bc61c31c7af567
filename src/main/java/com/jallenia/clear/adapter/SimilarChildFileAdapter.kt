/*
 * Binds one duplicate file within a group: its name, its size text as the model already formats
 * it, and the selector's state. SimilarFileAdapter registers the click on iv_selector.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import app.model.FileInformationModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class SimilarChildFileAdapter(layoutResId: Int, dataList: MutableList<FileInformationModel>?) :
BaseQuickAdapter<FileInformationModel, BaseViewHolder>(layoutResId, dataList) {
override fun convert(holder: BaseViewHolder, item: FileInformationModel) {
    val temp = item

    holder.setText(R.id.tv_name,temp.fileName)
    holder.setText(R.id.tv_size,temp.fileSize)
    holder.itemView.findViewById<ImageView>(R.id.iv_selector).isSelected = temp.isSelect

}


}
