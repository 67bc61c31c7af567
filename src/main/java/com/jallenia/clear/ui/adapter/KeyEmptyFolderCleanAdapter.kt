/*
 * Lists folder path strings, and each row's status icon shows whether that path is in the selected
 * list. Callers change the list themselves and then notify the adapter so the rows rebind.
 */
package com.jallenia.clear.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class KeyEmptyFolderCleanAdapter(data: ArrayList<String>): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_root_clean,data){

    /**
     * Rows are matched by string equality, so duplicate paths in the data share one selected
     * state.
     */
    val selected = arrayListOf<String>()

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_file_path,item)
        if (selected.contains(item)){
            holder.getView<ImageView>(R.id.iv_select_status).setImageResource(R.mipmap.icon_root_clean_active)
        }else{
            holder.getView<ImageView>(R.id.iv_select_status).setImageResource(R.mipmap.icon_root_clean_default)
        }
    }
}
