/*
 * Binds FileBean rows in a document list: each row gets a type icon chosen from the file-name
 * extension, a name that may be shortened, the formatted file size, the file path and a selection
 * toggle. The select icon and the whole row each get their own listener object, built from this
 * adapter and the row's item, so taps are handled outside convert. The FileActionListener held in
 * listener is the callback type for a FileBean that is selected or clicked.
 */
package com.jallenia.clear.adapter

import android.text.format.Formatter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.bean.FileBean
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.conversion.ClickRouter
import app.adapter.listener.DocumentClickListener
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class DocumentAdapter(dataList: CopyOnWriteArrayList<FileBean>?) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_document, dataList) {
    interface FileActionListener {
        fun onItemSelect(position: FileBean)
        fun onItemClick(position: FileBean)
    }

    var listener: FileActionListener? = null

    override fun convert(holder: BaseViewHolder, item: FileBean) {
        // This full name is overwritten below only when it is longer than 8 characters.
        holder.getView<TextView>(R.id.tv_name).text = item.fileName

        holder.getView<ImageView>(R.id.iv_icon)
            .setImageResource(
                when {
                    // Matching ignores case because the name is lowercased with Locale.ROOT, so
                    // "Report.PDF" gets the PDF icon. `or` evaluates both sides, and any extension
                    // not listed falls through to the word icon.
                    item.fileName.lowercase(Locale.ROOT).endsWith(".txt") -> R.mipmap.icon_txt
                    item.fileName.lowercase(Locale.ROOT).endsWith(".doc") or item.fileName
                        .lowercase(Locale.ROOT)
                        .endsWith(".docx") -> R.mipmap.icon_word

                    item.fileName.lowercase(Locale.ROOT)
                        .endsWith(".xls") or item.fileName.lowercase(Locale.ROOT)
                        .endsWith(".xlsx") -> R.mipmap.icon_xls

                    item.fileName.lowercase(Locale.ROOT)
                        .endsWith(".ppt") or item.fileName.lowercase(Locale.ROOT)
                        .endsWith(".pptx") -> R.mipmap.icon_ppt

                    item.fileName.lowercase(Locale.ROOT).endsWith(".pdf") -> R.mipmap.icon_pdf
                    else -> {
                        R.mipmap.icon_word
                    }
                }
            )

        // A name longer than 8 characters is replaced by its first 7 characters plus "...", so
        // "budget2024.xlsx" becomes "budget2...". An 8-character name such as "memo.txt" stays
        // whole. The icon was already chosen from the full name.
        if (item.fileName.length > 8) {
            holder.getView<TextView>(R.id.tv_name).text =
                item.fileName.substring(0, 7) + "..."
        }
        // The size is converted to Long and formatted with the adapter's context into a readable
        // size string with units.
        holder.getView<TextView>(R.id.tv_size).text = item.fileSize.toLong()
            .let { Formatter.formatFileSize(context, it) }
        holder.getView<TextView>(R.id.tv_time).text =
            item.filePath

        // Selection comes from item.isSelect on every bind, so a recycled row shows this item's
        // state.
        holder.getView<ImageView>(R.id.iv_select).apply {
            isSelected = item.isSelect
            setOnClickListener(DocumentClickListener(item, this@DocumentAdapter))
        }

        holder.getView<LinearLayout>(R.id.ll_item).apply {
            setOnClickListener(ClickRouter(4,this@DocumentAdapter,item))
        }
    }
}
