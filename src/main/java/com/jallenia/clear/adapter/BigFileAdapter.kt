/*
 * Binds a large-file row with an icon chosen by suffix, a name cut to fit, a system-formatted size
 * and a formatted creation date. Two listener callbacks carry the taps. The select mark reports
 * onSelect and the whole row reports onOpen; neither changes the item here.
 */
package com.jallenia.clear.adapter

import android.text.format.Formatter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.bean.BigFileBean
import com.csxx.cleanmaster.R
import common.DateFormatter

class BigFileAdapter(list: MutableList<BigFileBean>?) :
    BaseQuickAdapter<BigFileBean, BaseViewHolder>(R.layout.item_big_file, list) {

    /**
     * onSelect does not flip isSelect in the adapter, so the caller must update the bean and
     * rebind to change the mark.
     */
    interface BigFileListener{
        fun onSelect(bean: BigFileBean)
        fun onOpen(bean: BigFileBean)
    }
    var listener:BigFileListener? = null
    override fun convert(holder: BaseViewHolder, item: BigFileBean) {
        holder.getView<TextView>(R.id.tv_name).let {
            // The full name is set first and only replaced below when it is too long. Suffix
            // matching is exact, so ".JPG" or ".jpeg" fall to the generic file icon.
            it.text = item.fileName
            
            //根据不同的图片显示不同的图标样式
            var icoDrawable = when(item.suffix){
                ".jpg",".png"->{
                    R.mipmap.ic_big_class_image
                }
                
                ".mp4"->{
                    R.mipmap.ic_big_class_video
                }
                
                ".mp3"->{
                    R.mipmap.ic_big_class_music
                }
                else->{
                    R.mipmap.ic_big_class_file
                }
            }
            holder.getView<ImageView>(R.id.iv_icon).setImageResource(icoDrawable)
            //处理文字过长则尾部使用省略号的逻辑
            if (item.fileName.length > 12)
            {  //超过12个字符时截断
                // Names over 12 characters keep their first 11 plus "...". A 15-character name
                // shows 14 characters, while a 12-character name stays whole.
                it.text = item.fileName.substring(0,11)+ "..."
            }

        }
        holder.getView<TextView>(R.id.tv_size).let {
            // Android's Formatter picks the unit and locale-specific form from the byte count,
            // using the adapter's context.
            it.text = Formatter.formatFileSize(context, item.fileSize)
        }
        holder.getView<TextView>(R.id.tv_time).let {
            it.text = DateFormatter.format(item.fileCreationDate)
        }
        holder.getView<ImageView>(R.id.iv_select).isSelected = item.isSelect

        // The mark and the row each get their own handler, so a tap on the mark reports onSelect
        // only.
        holder.getView<ImageView>(R.id.iv_select).setOnClickListener {
            listener?.onSelect(item)
        }

        holder.getView<LinearLayout>(R.id.ll_item).setOnClickListener {
            listener?.onOpen(item)
        }

    }
}
