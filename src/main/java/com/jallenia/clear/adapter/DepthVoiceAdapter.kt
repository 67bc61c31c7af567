/*
 * Binds date groups of voice files as cards. Each card has a header (type, count, date, select-all
 * icon) over a vertical list of rows. A row shows the file name, size and an info line built from
 * the item's time and subtitle. Each bind clears the list and inflates every row again. A tap on a
 * row opens the file, while a tap on its selection icon goes to a listener that also receives the
 * group and the header icon.
 */
package com.jallenia.clear.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.documentfile.provider.DocumentFile
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R
import app.adapter.listener.VoiceItemClickListener
import app.util.FileUtils
import com.ralterix.android.tools.loan.SelectAllClickListener
import common.DateFormatter
import format.FileSizeFormatter
import model.DateGroup
import model.FileItem
import java.io.File

/**
 * 深度清理用的适配器
 * @param listData 存放dataGroup的列表
 * @param onSelectChange 选中状态变化回调 (FileItem, Boolean)
 */
class DepthVoiceAdapter (listData: MutableList<DateGroup>,
                            val onSelectChange: (FileItem, Boolean) -> Unit
) : BaseQuickAdapter<DateGroup, BaseViewHolder>(R.layout.item_depth_voice, listData) {

    override fun convert(holder: BaseViewHolder, item: DateGroup) {
        var tvDepthType = holder.itemView.findViewById<TextView>(R.id.tv_depth_type)
        var tvItemSelectDate = holder.itemView.findViewById<TextView>(R.id.tv_item_select_date)
        var ivItemSelectAllIco = holder.itemView.findViewById<ImageView>(R.id.iv_item_select_all_ico)
        var butItemSelectAll = holder.itemView.findViewById<View>(R.id.but_item_select_all)
        var itemFileView = holder.itemView.findViewById<LinearLayoutCompat>(R.id.layout_file_flex)

        // The description is the format pattern and the file count its argument, 0 when the items
        // are null.
        tvDepthType.text = String.format(FileUtils.getFileDescription(item.type),item.items?.size?: 0)
        tvItemSelectDate.text = DateFormatter.format(item.date, "yyyy年MM月dd日")
        if (item.isSelect) ivItemSelectAllIco.setImageResource(R.mipmap.icon_auth_select)
        else ivItemSelectAllIco.setImageResource(R.mipmap.icon_auth_unselect)

        //事件
        butItemSelectAll.setOnClickListener(SelectAllClickListener(item,this, ivItemSelectAllIco,1))

        // Removes the rows left from the group this recycled holder showed before; without it rows
        // would accumulate.
        itemFileView.removeAllViews()

        item.items?.forEach { fileItem ->
            var v_2 = LayoutInflater.from(context).inflate(R.layout.item_depth_item_voice,itemFileView,false)

            var item_depth_select = v_2.findViewById<ImageView>(R.id.item_depth_select)
            var item_tv_depth_title = v_2.findViewById<TextView>(R.id.item_tv_depth_title)
            var item_tv_depth_info = v_2.findViewById<TextView>(R.id.item_tv_depth_info)
            var item_tv_depth_size = v_2.findViewById<TextView>(R.id.item_tv_depth_size)

            item_tv_depth_size.text  = FileSizeFormatter.format(0,fileItem.size)

            val file = fileItem.file
            val time = fileItem.time
            val subtitle = fileItem.subtitle
            // Starts empty so that a missing file, or a file of another type, ends with an empty
            // info line below.
            var str = ""

            if(file is File){
                if(file.exists()){
                    item_tv_depth_title.text = file.name
                    try {
                        // The empty check comes first, so the !! cannot meet null. A value that is
                        // not a whole number, such as "12:30", makes toLong throw
                        // NumberFormatException. The catch swallows it and str stays empty.
                        if(!TextUtils.isEmpty(time)){
                            str = DateFormatter.format(time!!.toLong(),"HH:mm")
                        }
                    } catch (e: Exception) {
                        // 时间无法解析时不显示时间
                    }
                    // Joins time and subtitle with " | " only when both are present. For example,
                    // "09:30" and "00:45" give "09:30 | 00:45", while an unparsable time leaves
                    // just "00:45".
                    str = if(!TextUtils.isEmpty(str) && !TextUtils.isEmpty(subtitle)){
                        "$str | $subtitle"
                    }else{
                        "$str$subtitle"
                    }
                }
            }else if(file is DocumentFile){
                if(file.exists()){
                    item_tv_depth_title.text = file.name
                    try {
                        if(!TextUtils.isEmpty(time)){
                            // Same time handling as for a plain File, applied to a DocumentFile
                            // entry.
                            str = DateFormatter.format(time!!.toLong(),"HH:mm")
                        }
                    } catch (e: Exception) {
                        // 时间无法解析时不显示时间
                    }
                    str = if(!TextUtils.isEmpty(str) && !TextUtils.isEmpty(subtitle)){
                        "$str | $subtitle"
                    }else{
                        "$str$subtitle"
                    }
                }
            }
            // Assigned for every row, so rows whose file was not found get an empty info line.
            item_tv_depth_info.text = str

            if(fileItem.isSelect){
                item_depth_select.setImageResource(R.mipmap.icon_auth_select)
            }else{
                item_depth_select.setImageResource(R.mipmap.icon_auth_unselect)
            }

            // Opens the file itself through FileUtils with the adapter's context; the file is read
            // when the tap happens, not at bind time.
            v_2.setOnClickListener { FileUtils.openFile(context, fileItem.file) }
            item_depth_select.setOnClickListener(
                VoiceItemClickListener(
                    fileItem,
                    this,
                    item_depth_select,
                    item,
                    ivItemSelectAllIco
                )
            )

            itemFileView.addView(v_2)

        }
    }
}
