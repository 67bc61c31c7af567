/*
 * Binds scanned file entries to rows using a layout the caller chooses, which must contain
 * tv_file_path and iv_select_status. The icon follows each item's own selected flag, so toggling
 * means changing that flag and then notifying the adapter.
 */
package com.jallenia.clear.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

import app.items.ScannedFileInfo

class RootCleanAdapter(layoutResId: Int, data: MutableList<ScannedFileInfo>) : BaseQuickAdapter<ScannedFileInfo, BaseViewHolder>(layoutResId,data){
    override fun convert(holder: BaseViewHolder, item: ScannedFileInfo) {
        holder.setText(R.id.tv_file_path,item.path)
        if (item.selected){
            holder.getView<ImageView>(R.id.iv_select_status).setImageResource(R.mipmap.icon_auth_select)
        }else{
            holder.getView<ImageView>(R.id.iv_select_status).setImageResource(R.mipmap.icon_auth_unselect)
        }
    }

}
