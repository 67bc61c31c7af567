/*
 * Binds an APK row with a fixed APK icon, the package name, a select mark reflecting isSelect, and
 * a formatted size.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import android.widget.TextView
import app.model.ApkInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R
import format.FileSizeFormatter
import java.util.ArrayList

class ApkListAdapter(dataList:ArrayList<ApkInfo>) : BaseQuickAdapter<ApkInfo, BaseViewHolder>(R.layout.item_apk_list,dataList) {
    override fun convert(holder: BaseViewHolder, item: ApkInfo) {
        item.run {

            holder.setImageResource(R.id.iv_apk, R.mipmap.ic_apk)
            holder.setText(R.id.tv_apk_name,name)
            // The adapter only shows isSelect; no handler here changes it, so the data must change
            // and the row be rebound for the mark to update.
            holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = isSelect
            // The safe call means a layout without tv_file_size still binds and simply shows no
            // size.
            holder.itemView.findViewById<TextView>(R.id.tv_file_size)?.let {
                it.text = FileSizeFormatter.format(2,size)
            }

        }
    }
}
