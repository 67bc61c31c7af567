/*
 * Binds a list of date groups of files as cards: a header with the type description, the file
 * count, the date and a select-all icon, and below it one row per file with its name, size, type
 * icon and parent folder. Each bind clears the card's row container and inflates every row again,
 * so a card always matches the group's current items and flags. Selection state lives in the
 * isSelect flags of DateGroup and FileItem. The icons only read these flags while binding. The
 * click listeners receive the adapter, the data objects and the icon views they act on. The
 * companion setFileIcon chooses an icon from the file name's ending.
 */
package com.jallenia.clear.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.documentfile.provider.DocumentFile
import app.adapter.listener.FileFolderClickListener
import app.adapter.listener.FileItemClickListener
import app.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.redenvelope.ActionClickListener2
import common.DateFormatter
import format.FileSizeFormatter
import model.DateGroup
import model.FileItem
import java.io.File

class DepthFileAdapter (listData: MutableList<DateGroup>,
                        val onSelectChange: (FileItem, Boolean) -> Unit
) : BaseQuickAdapter<DateGroup, BaseViewHolder>(R.layout.item_depth_voice, listData) {

    override fun convert(holder: BaseViewHolder, item: DateGroup) {
        var tvDepthType = holder.itemView.findViewById<TextView>(R.id.tv_depth_type)
        var tvItemSelectDate = holder.itemView.findViewById<TextView>(R.id.tv_item_select_date)
        var ivItemSelectAllIco = holder.itemView.findViewById<ImageView>(R.id.iv_item_select_all_ico)
        var butItemSelectAll = holder.itemView.findViewById<View>(R.id.but_item_select_all)
        var itemFileView = holder.itemView.findViewById<LinearLayoutCompat>(R.id.layout_file_flex)

        // The type description is used as a format pattern and is filled with the number of files;
        // a null item list counts as 0.
        tvDepthType.text = String.format(FileUtils.getFileDescription(item.type),item.items?.size?: 0)
        // The group date is shown as year, month and day with the Chinese unit characters.
        tvItemSelectDate.text = DateFormatter.format(item.date, "yyyy年MM月dd日")
        if (item.isSelect) ivItemSelectAllIco.setImageResource(R.mipmap.icon_auth_select)
        else ivItemSelectAllIco.setImageResource(R.mipmap.icon_auth_unselect)

        //事件
        butItemSelectAll.setOnClickListener(FileFolderClickListener(item,this, ivItemSelectAllIco))

        // A recycled holder still holds the rows of the group it showed before, so they are
        // removed first; without this, rows from several groups would pile up in one card.
        itemFileView.removeAllViews()

        // A null item list leaves only the header. Each row is inflated against the container with
        // attachToRoot false, so it takes its layout params from the container but is only
        // attached by the addView at the end of the loop.
        item.items?.forEach { fileItem ->
            var v_2 = LayoutInflater.from(context).inflate(R.layout.item_depth_item_voice,itemFileView,false)

            var item_depth_select = v_2.findViewById<ImageView>(R.id.item_depth_select)
            var item_depth_iv_type = v_2.findViewById<ImageView>(R.id.item_depth_iv_type)
            var item_tv_depth_title = v_2.findViewById<TextView>(R.id.item_tv_depth_title)
            var item_tv_depth_info = v_2.findViewById<TextView>(R.id.item_tv_depth_info)
            item_tv_depth_info.visibility = View.VISIBLE
            var item_tv_depth_size = v_2.findViewById<TextView>(R.id.item_tv_depth_size)

            item_tv_depth_size.text  = FileSizeFormatter.format(0,fileItem.size)

            // Only File and DocumentFile are handled. For any other type, or for a file that no
            // longer exists, the title, icon and info keep what the row layout defines.
            val file = fileItem.file
            if(file is File){
                if(file.exists()){
                    var fileName = file.name
                    item_tv_depth_title.text = fileName
                    setFileIcon(item_depth_iv_type,fileName)
                    val parentFile = file.parentFile
                    // The info line shows the name of the folder holding the file, after the "来自/"
                    // prefix.
                    item_tv_depth_info.text = String.format("来自/%s", parentFile?.name)
                }
            }else if(file is DocumentFile){
                if(file.exists()){
                    var fileName = file.name
                    // A DocumentFile can report a null or empty name; "未知" is then shown, and
                    // setFileIcon gives it the default icon because it matches no suffix.
                    if(TextUtils.isEmpty(fileName)) fileName = "未知"
                    item_tv_depth_title.text = fileName
                    setFileIcon(item_depth_iv_type,fileName.toString())
                    // When the parent has no name, the info line is hidden instead of showing a
                    // bare prefix.
                    if(!TextUtils.isEmpty(file.parentFile?.name)){
                        item_tv_depth_info.visibility = View.VISIBLE
                        item_tv_depth_info.text = String.format("来自/%s", file.parentFile?.name)
                    }else{
                        item_tv_depth_info.visibility = View.GONE
                    }
                }
            }

            if(fileItem.isSelect){
                item_depth_select.setImageResource(R.mipmap.icon_auth_select)
            }else{
                item_depth_select.setImageResource(R.mipmap.icon_auth_unselect)
            }


            // A tap on the row and a tap on its selection icon are handled separately. The
            // selection listener also receives the group and the header's select-all icon along
            // with the row's own icon.
            v_2.setOnClickListener(ActionClickListener2(3,fileItem,this))
            item_depth_select.setOnClickListener(
                FileItemClickListener(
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

    companion object{

        /**
         * Matches on the end of the name, case-sensitively, and the first matching branch wins.
         * For example, "notes.txt" gets the text icon, while "Report.PDF" and "backup.tar.gz" fall
         * through to the default icon.
         */
        fun setFileIcon(view: ImageView, fileName:String){
            when {
                fileName.endsWith(
                    ".xls"
                ) || fileName.endsWith(".xlsx") -> view.setImageResource(R.mipmap.icon_xls)
                fileName.endsWith(
                    ".doc"
                ) || fileName.endsWith(".docx") -> view.setImageResource(R.mipmap.icon_word)
                fileName.endsWith(
                    ".ppt"
                ) || fileName.endsWith(".pptx") -> view.setImageResource(R.mipmap.icon_ppt)
                fileName.endsWith(
                    ".pdf"
                ) -> view.setImageResource(R.mipmap.icon_pdf)
                fileName.endsWith(
                    ".txt"
                ) -> view.setImageResource(R.mipmap.icon_txt)
                fileName.endsWith(
                    ".mp3"
                ) -> view.setImageResource(R.mipmap.icon_music)
                fileName.endsWith(".zip") || fileName.endsWith(
                    ".tar"
                ) -> view.setImageResource(R.mipmap.ic_zip)
                else -> view.setImageResource(R.mipmap.ic_otah_null)
            }
        }
    }
}
