/*
 * Binds a video-file grid row by loading its thumbnail through Glide, then wires the select mark
 * and the row tap. Tapping the mark flips item.isSelect, updates the mark and reports the item. A
 * row tap only reports it. Options are built once in init and applied on every load.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.App
import com.jallenia.clear.bean.FileBean
import com.csxx.cleanmaster.R
import dimension.SizeUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Video grid with selection. The select mark flips the item's check and reports it through
 * listener; a tap on the row only reports it.
 */
class AllVideoFileAdapter(dataList: CopyOnWriteArrayList<FileBean>) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_all_file_video, dataList) {
    interface VideoFileListener
    {
        fun onFileSelected(FileBean: FileBean)
    }

    var listener: VideoFileListener? = null

    val glideOptions: RequestOptions

    init {
        var options = RequestOptions()
            .placeholder(R.mipmap.img_empty) as RequestOptions
        options = 
            options.override(
                SizeUtils.dpToPx(75, App.getContext()),
                SizeUtils.dpToPx(75, App.getContext())
            ) as RequestOptions
        glideOptions = 
            options.centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL) as RequestOptions
    }

    override fun convert(holder: BaseViewHolder, item: FileBean) {

        val image = holder.itemView.findViewById<ImageView>(R.id.iv_file)
        //显示的图标不能为空
        if (item.filePath.isNullOrEmpty()) {
            // With no file path, only the Glide request on the view is cleared; no placeholder
            // resource is set here, unlike the image grid.
            Glide.with(image).clear(image)
        } else {
            val requestManager = Glide.with(image)
            requestManager.applyDefaultRequestOptions(glideOptions)
            requestManager.load(item.filePath).into(image)
        }


        //显示文件删除
        holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = item.isSelect
        holder.itemView.findViewById<ImageView>(R.id.iv_select)
            .setOnClickListener {
                // The model is changed before the listener is called, so onFileSelected already
                // sees the new isSelect value.
                item.isSelect = !item.isSelect
                it.isSelected = item.isSelect
                listener?.onFileSelected(item)
            }

        // A row tap leaves isSelect unchanged; only the mark toggles it.
        holder.itemView.setOnClickListener {
            listener?.onFileSelected(item)
        }
        


    }
}
