/*
 * Binds each FileBean audio entry to an item_music row: its name, a duration plus album line, a
 * readable file size and a select mark. The mark toggles isSelect on the bean itself. Every rebind
 * reads that flag back, so the bean, not the view, holds the selection.
 */
package com.jallenia.clear.adapter

import android.text.TextUtils
import android.text.format.Formatter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ClearClickListener
import app.util.DurationFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.bean.FileBean
import com.csxx.cleanmaster.R
import java.util.concurrent.CopyOnWriteArrayList

class MusicAdapter (list: CopyOnWriteArrayList<FileBean>?) : BaseQuickAdapter<FileBean,BaseViewHolder>(R.layout.item_music,list) {

    /**
     * Optional. When it is null, a tap on the select mark still flips the item, but no one is
     * told.
     */
    var listener: MusicItemListener? = null

    override fun convert(holder: BaseViewHolder, item: FileBean) {
        holder.getView<TextView>(R.id.tv_music_name).setText(item.fileName)

        // An empty or missing duration falls back to the placeholder. So does one that toLong
        // can't parse (e.g. "3.5"), because the exception is caught rather than thrown out of
        // binding.
        val duration = if(TextUtils.isEmpty(item.mp3Duration)){
            "未知"
        }else{
            try {
                DurationFormatter.formatMinutesSeconds(item.mp3Duration!!.toLong())
            }catch (e: Exception){
                "未知"
            }
        }

        var albumName = if (TextUtils.isEmpty(item.mp3AlbumName)) "未知" else item.mp3AlbumName

        holder.getView<TextView>(R.id.tv_music_album_duration).setText("$duration | $albumName")

        holder.getView<TextView>(R.id.tv_music_size).setText(Formatter.formatFileSize(context,item.fileSize))

        // Set on every bind because a recycled row would otherwise keep the previous item's mark.
        holder.getView<ImageView>(R.id.iv_select).isSelected = item.isSelect

        holder.getView<ImageView>(R.id.iv_select).setOnClickListener {
            item.isSelect = !item.isSelect
            it.isSelected = item.isSelect
            listener?.onItemClick(item)
        }

        holder.getView<LinearLayout>(R.id.ll_item).setOnClickListener(ClearClickListener(1, this, item))
    }

    /**
     * A tap on the select mark flips the item's check and goes to onItemClick; a tap anywhere else
     * on the row goes to onItemSelect (through ClearClickListener).
     */
    interface MusicItemListener {

        fun onItemClick(item: FileBean)

        fun onItemSelect(item: FileBean)
    }
}
